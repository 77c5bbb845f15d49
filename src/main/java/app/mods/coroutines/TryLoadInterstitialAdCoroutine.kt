/*
 * Requests an interstitial ad load only when the controller's state is EMPTY and either the ad
 * manager expects to show one or the config flag is set.
 */
package app.mods.coroutines

import app.ad.interstitial.AdState
import com.fensalio.furniture.mods.presentation.mods.ModsViewModel
import interstitial.LoadInterstitialAdUseCase

internal suspend fun ModsViewModel.tryLoadInterstitialAd() {
    // A failed state read counts as EMPTY, so a load can still be attempted.
    val adState = (runCatching { interstitialAdController.getState().value }.getOrElse { AdState.EMPTY })

    if (adState != AdState.EMPTY) return

    val willBeShown = (generalAdManager.isInterstitialAdWillBeShown())
    val isShowAdEveryTime = (runCatching { extraConfig.getConfig().interForward() }.getOrElse { false })

    if (willBeShown || isShowAdEveryTime) {
        loadInterstitialAd(LoadInterstitialAdUseCase.Params())
    }
}
