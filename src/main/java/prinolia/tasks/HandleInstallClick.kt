/*
 * Decides what an install click leads to. It reads the remote config, checks whether the
 * DialogFilesToFinish native ad place is switched on and whether an ad for it is held, then posts
 * one event inside an intent. That event is either ShowNextDialog, with a metrics report, or
 * NavigateInstallation; both carry the state's mod, the addon and the path.
 */
package prinolia.tasks

import app.mods.data.DownloadFile
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel
import com.yandex.metrica.YandexMetrica
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class HandleInstallClick(
    private val viewModel: AddonsViewModel,
    private val addon: DownloadFile,
    private val installationPath: String
) {
    suspend operator fun invoke() {
        val remoteConfig = viewModel.remoteConfigRepo.getConfig()
        // If no config entry names this place, find returns null and the flag is false.
        val isPlaceEnabled = remoteConfig
            .native_ad_configs
            .find { it.place == "DialogFilesToFinish" }
            ?.status == true
        val isAdLoaded = viewModel.nativeAdHandler.hasAd("DialogFilesToFinish")
        viewModel.intent {
            // The "next" dialog needs all three flags: the remote entry, the held ad and the global
            // native_ad switch. Otherwise the installation screen opens with the same arguments.
            if (isPlaceEnabled && isAdLoaded && remoteConfig.native_ad) {
                YandexMetrica.reportEvent("FilesToMoreAddonsDialog opened")
                // state.mod!! throws in either branch if the state holds no mod.
                postSideEffect(
                    PrinoLiaEvent.ShowNextDialog(
                        state.mod!!,
                        addon,
                        installationPath,
                    )
                )
            } else {
                postSideEffect(
                    PrinoLiaEvent.NavigateInstallation(
                        state.mod!!,
                        addon,
                        installationPath,
                    )
                )
            }
        }
    }
}
