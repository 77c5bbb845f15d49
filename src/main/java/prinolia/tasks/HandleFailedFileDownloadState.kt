package prinolia.tasks

import app.mods.data.DownloadFile
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel
import com.yandex.metrica.YandexMetrica
import java.io.IOException
import logging.Logger2
import mvi.emit
import mvi.launch
import mvi.reduce
import downloadstate.AddonFileState

class HandleFailedFileDownloadState(
    private val throwable: Throwable?,
    private val viewModel: AddonsViewModel,
    private val addon: DownloadFile,
    private val position: Int,
) {
    suspend operator fun invoke() {
        // Matched by message text: only an IOException whose message contains "No space left on
        // device" dismisses the files dialog. A null throwable or message counts as no match.
        val isNoSpaceLeft = throwable?.message?.contains("No space left on device") == true
        if (throwable is IOException && isNoSpaceLeft) {
            viewModel.launch {
                emit(AddonsEffect.DismissFilesDialog)
            }
        }
        // The current button states are copied and only the entry at position is reset to
        // Available. position must be a valid index or set throws.
        val downloadStates = viewModel.container.stateFlow.value.downloadButtonStates.toMutableList().apply {
            set(position, AddonFileState.Available(addon, viewModel.shouldShowRewardAd()))
        }
        viewModel.launch {
            reduce { state.copy(downloadButtonStates = downloadStates) }
        }
        Logger2.log("FileDownloadState.Failed $throwable")

        // An empty string is sent as the mod name when nothing is being downloaded.
        val params = hashMapOf<String, Any>(
            "Mod name" to (viewModel.currentDownload?.name ?: ""),
            "Addon name" to addon.fileName,
        )
        YandexMetrica.reportEvent("FileDownloadState.Failed", params)
    }
}
