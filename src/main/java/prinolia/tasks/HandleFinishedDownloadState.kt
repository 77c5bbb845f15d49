/*
 * Records a finished addon download. It bumps the stored filesInstalled counter, marks the button
 * at position as Downloaded with the saved file name and reports a FileDownloaded metrics event.
 */
package prinolia.tasks

import app.mods.data.DownloadFile
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel
import com.yandex.metrica.YandexMetrica
import app.addons.AddonFileState
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

class HandleFinishedDownloadState(
    private val viewModel: AddonsViewModel,
    private val addon: DownloadFile,
    private val fileName: String,
    private val position: Int,
) {
    operator fun invoke() {
        val preferences = viewModel.prefs
        preferences.getPrefs().edit().apply {
            // A missing counter reads as 0, so the first finished download stores 1.
            putInt("filesInstalled", preferences.getPrefs().getInt("filesInstalled", 0) + 1)
        }.apply()

        // The list is copied from the current state and one slot is replaced; position must be
        // inside the list or set throws.
        val downloadStates = viewModel.container.stateFlow.value.downloadButtonStates.toMutableList().apply {
            set(position, AddonFileState.Downloaded(addon, fileName))
        }
        viewModel.intent {
            reduce { state.copy(downloadButtonStates = downloadStates) }
        }
        val params = hashMapOf<String, Any>(
            "Mod name" to (viewModel.mod?.name ?: ""),
            "Addon name" to addon.fileName
        )
        YandexMetrica.reportEvent("FileDownloaded", params)
    }
}
