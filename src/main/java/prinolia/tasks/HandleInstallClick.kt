package prinolia.tasks

import app.mods.data.DownloadFile
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel
import com.yandex.metrica.YandexMetrica
import mvi.emit
import mvi.launch

class HandleInstallClick(
    private val viewModel: AddonsViewModel,
    private val addon: DownloadFile,
    private val modName: String
) {
    suspend operator fun invoke() {
        val remoteConfig = viewModel.remoteConfigRepository.getConfig()
        // A missing "DialogFilesToFinish" entry counts as disabled. Only status true enables it.
        val isAdEnabled = remoteConfig
            .native_ad_configs
            .find { it.place == "DialogFilesToFinish" }
            ?.status == true
        val isPlaceEnabled = viewModel.nativeAdHandler.isEnabled("DialogFilesToFinish")
        viewModel.launch {
            // The banner needs all three flags: the remote entry, the local handler and the global
            // native_ad switch. Otherwise the no-internet effect gets the same arguments.
            if (isAdEnabled && isPlaceEnabled && remoteConfig.native_ad) {
                YandexMetrica.reportEvent("FilesToMoreAddonsDialog opened")
                emit(
                    AddonsEffect.ModsEventBannerRequest(
                        state.mod!!,
                        addon,
                        modName,
                    )
                )
            } else {
                emit(
                    AddonsEffect.ModsEventNoInternet(
                        state.mod!!,
                        addon,
                        modName,
                    )
                )
            }
        }
    }
}
