/*
 * Preloads a native ad for a place only when native ads are enabled globally and that place's
 * config entry has status true. It skips the load if the handler already holds an ad.
 */
package app.desc.jobs

import ads.nativead.NativeAdHandler
import config.RemoteConfigRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Preloads the native ad of a "next" dialog's [place]: "DialogDescToFiles" or "DialogFilesToFinish". */
suspend fun TryLoadNextNativeAd(
    remoteConfigRepo: RemoteConfigRepo,
    nativeAdHandler: NativeAdHandler,
    place: String,
) {
    val config = withContext(Dispatchers.IO) { remoteConfigRepo.getConfig() }
    if (!config.native_ad) return
    val placeStatus = withContext(Dispatchers.IO) {
        // A place missing from the config counts as disabled.
        config.native_ad_configs.find { it.place == place }?.status ?: false
    }
    if (placeStatus) {
        if (!nativeAdHandler.hasAd(place)) {
            nativeAdHandler.load(place, NativeAdHandler.NativeAdKeys())
        }
    }
}
