/*
 * Starts loading the StartScreen native ad only when a config for that place exists and neither
 * the global native_ad flag nor the config's status is false.
 */
package q7

import com.fensalio.furniture.mods.presentation.splash.SplashViewModel
import ads.nativead.NativeAdHandler.NativeAdKeys

class PerformNativeAdActionJob(
    private val model: SplashViewModel,
) {
    suspend fun execute() {
        val configs = model.remoteConfig?.native_ad_configs ?: return
        val config = configs.firstOrNull { it.place == "StartScreen" } ?: return
        if (model.remoteConfig?.native_ad == false || config.status == false) return
        model.nativeAdHandler.load("StartScreen", NativeAdKeys())
    }
}
