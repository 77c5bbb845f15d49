package app.desc.jobs

import ads.nativead.NativeAdHandler
import com.fensalio.furniture.mods.presentation.desc.DescViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TryLoadNextNativeAd(
    model: DescViewModel,
) {
    val config = withContext(Dispatchers.IO) { model.remoteConfigRepo.getConfig() }
    // The global native_ad switch is checked before the place status.
    if (!config.native_ad) return
    val placeStatus = withContext(Dispatchers.IO) {
        // A missing place config counts as disabled.
        config.native_ad_configs.find { it.place == "DialogDescToFiles" }?.status ?: false
    }
    if (placeStatus) {
        // Skips loading when an ad for this place is already held.
        if (!model.nativeAdHandler.hasAd("DialogDescToFiles")) {
            model.nativeAdHandler.load("DialogDescToFiles", NativeAdHandler.NativeAdKeys())
        }
    }
}
