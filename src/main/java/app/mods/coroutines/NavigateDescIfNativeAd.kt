package app.mods.coroutines

import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.presentation.desc.DescFragment
import com.fensalio.furniture.mods.presentation.mods.ModsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ads.nativead.NativeAdHandler

suspend inline fun ModsFragment.navigateDescIfNativeAd(event: ModsNavEvent.NavigateDesc) {
    // The config is read on the IO dispatcher. When native ads are off, the function returns
    // without navigating.
    val config = withContext(Dispatchers.IO) { remoteConfigRepo.getConfig() }
    if (!config.native_ad) return

    val args = DescFragment.createArgs(event.descId, event.currentPage)
    val nativeAdKeys = NativeAdHandler.NativeAdKeys()

    // Navigation from the mods screen to the desc screen goes through the native-ad path, which is
    // given the progress view and the args.
    navWithAd.safeNavigateWithLoadNative(
        fragment = this,
        progressWrapView = binding.layoutFullscreenProgress,
        startNavId = R.id.modsFragment,
        endNavId = R.id.descFragment,
        origin = "DescScreen",
        nativeAdKeys = nativeAdKeys,
        args = args
    )
}
