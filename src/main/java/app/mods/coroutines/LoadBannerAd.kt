package app.mods.coroutines

import com.fensalio.furniture.mods.presentation.mods.ModsFragment

suspend fun ModsFragment.loadBannerAd() {
    // Does nothing when bannerAdHandler is null.
    bannerAdHandler?.loadAd()
}
