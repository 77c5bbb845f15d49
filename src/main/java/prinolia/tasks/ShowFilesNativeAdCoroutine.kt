/*
 * Borrows an AddonsViewModel's remote config repository and intent: one config read, a search for
 * the FilesScreen entry, and at most one ShowNativeAd side effect.
 */
package prinolia.tasks

import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Run when the "FilesScreen" native ad has loaded: posts its place config so the screen renders
 * it. Without a config for the place nothing is posted.
 */
class ShowFilesNativeAdCoroutine(private val viewModel: AddonsViewModel) {
    suspend operator fun invoke() {
        val config = viewModel.remoteConfigRepo.getConfig()
        // The first matching entry wins if several share the place.
        val section = config.native_ad_configs.find { it.place == "FilesScreen" } ?: return
        viewModel.intent { postSideEffect(PrinoLiaEvent.ShowNativeAd(section)) }
    }
}
