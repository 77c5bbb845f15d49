package app.desc.jobs

import com.fensalio.furniture.mods.presentation.desc.DescViewModel

suspend fun TryLoadInterstitialAd(
    model: DescViewModel
) {
    val xpermToLoadInterstitial = model.adManager.isInterstitialAdWillBeShown()
    val xtraToLoadInterstitial = model.extraConfig.getResult().getOrDefault(false)
    // Either condition triggers loading; a failed extra config read counts as false.
    if (xpermToLoadInterstitial || xtraToLoadInterstitial) {
        model.settingsStore(LoadInterstitialAdUseCase.LoadInterstitialAdParams())
    }
}
