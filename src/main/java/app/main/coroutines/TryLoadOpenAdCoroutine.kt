/*
 * Loads the app-open ad unless the OPEN_AD interstitial was shown; a failed check counts as not
 * shown.
 */
package app.main.coroutines

import interstitial.InterstitialAdPlacement
import com.fensalio.furniture.mods.presentation.main.MainViewModel

internal suspend fun MainViewModel.tryLoadOpenAd() {
    if (checkIsInterstitialAdShownUseCase(InterstitialAdPlacement.OPEN_AD).getOrDefault(false)) return
    generalAdManager.loadAppOpenId()
}
