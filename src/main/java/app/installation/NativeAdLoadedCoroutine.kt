/*
 * Links the ad loader to the installation screen: each run reads the remote config, takes the
 * first native ad config whose place matches and posts it as a ShowNativeAd side effect through
 * the view model's Orbit container.
 */
package app.installation

import com.fensalio.furniture.mods.presentation.installation.InstallationViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Run when the "InstallationScreen" native ad has loaded: posts its place config so the screen
 * renders it. Without a config for the place nothing is posted.
 */
internal class NativeAdLoadedCoroutine(private val viewModel: InstallationViewModel) {
    suspend operator fun invoke() {
        val config = viewModel.remoteConfigRepo.getConfig()
        val section = config.native_ad_configs.find { it.place == "InstallationScreen" } ?: return
        viewModel.intent { postSideEffect(InstallationEvent.ShowNativeAd(section)) }
    }
}
