package prinolia.tasks

import ads.nativead.NativeAdHandler
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Preloads the native ad of the "next" dialog that HandleInstallClick shows before the
 * installation screen.
 */
class LoadNextNativeAd(
    private val viewModel: AddonsViewModel
) {
    suspend operator fun invoke() {
        val config = withContext(Dispatchers.IO) { viewModel.remoteConfigRepo.getConfig() }
        // The global native_ad switch first, then the place status. A missing place counts as disabled.
        if (!config.native_ad || config.native_ad_configs.find { it.place == "DialogFilesToFinish" }?.status != true) return
        // Skips loading when an ad for this place is already held.
        if (!viewModel.nativeAdHandler.hasAd("DialogFilesToFinish")) {
            viewModel.nativeAdHandler.load("DialogFilesToFinish", NativeAdHandler.NativeAdKeys())
        }
    }
}
