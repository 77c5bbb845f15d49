/*
 * Requests an interstitial load when the ad manager says one will be shown, or when the remote
 * interForward flag is set; a failing config read counts as false.
 */
package app.desc.jobs

import com.fensalio.furniture.mods.presentation.desc.DescViewModel
import interstitial.LoadInterstitialAdUseCase

suspend fun TryLoadInterstitialAd(
    model: DescViewModel
) {
    val willBeShown = model.generalAdManager.isInterstitialAdWillBeShown()
    val isShowAdEveryTime = runCatching { model.extraConfig.getConfig().interForward() }.getOrDefault(false)
    if (willBeShown || isShowAdEveryTime) {
        model.loadInterstitialAd(LoadInterstitialAdUseCase.Params())
    }
}
