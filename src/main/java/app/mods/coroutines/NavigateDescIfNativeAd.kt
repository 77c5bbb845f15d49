package app.mods.coroutines

import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.presentation.desc.DescFragment
import com.fensalio.furniture.mods.presentation.mods.ModsFragment
import ads.nativead.NativeAdHandler

suspend fun ModsFragment.navigateDescIfNativeAd(event: ModsNavEvent.NavigateDesc) {
    val args = DescFragment.createArgs(event.id, event.currentPage)
    val nativeAdKeys = NativeAdHandler.NativeAdKeys()

    // Navigation from the mods screen to the desc screen goes through the native-ad path, which is
    // given the progress view and the args; with native ads off it navigates plainly.
    navWithAd.safeNavigateWithLoadNative(
        fragment = this,
        progressBinding = binding.layoutFullscreenProgress,
        fromDestId = R.id.modsFragment,
        actionId = R.id.descFragment,
        placementId = "DescScreen",
        nativeAdKeys = nativeAdKeys,
        args = args
    )
}
