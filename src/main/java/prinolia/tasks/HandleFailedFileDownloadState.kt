/*
 * Handles a failed addon download. If the error is an IOException whose message reports no space
 * left on the device, it first posts a Dismiss event. It then sets the button at position back to
 * Available, logs the error and reports a metrics event with the mod and addon names.
 */
package prinolia.tasks

import app.mods.data.DownloadFile
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel
import com.yandex.metrica.YandexMetrica
import java.io.IOException
import app.addons.AddonFileState
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import timber.log.Timber

class HandleFailedFileDownloadState(
    private val throwable: Throwable?,
    private val viewModel: AddonsViewModel,
    private val addon: DownloadFile,
    private val position: Int,
) {
    suspend operator fun invoke() {
        // A null throwable or a null message gives false, so only a matching IOException triggers
        // the dismiss.
        val isNoSpaceLeft = throwable?.message?.contains("No space left on device") == true
        if (throwable is IOException && isNoSpaceLeft) {
            viewModel.intent {
                postSideEffect(PrinoLiaEvent.Dismiss.INSTANCE)
            }
        }
        // The list is copied from the state value read here, outside reduce, and the reduce below
        // writes it back whole. Position must index an existing entry or set throws.
        val downloadStates = viewModel.container.stateFlow.value.downloadButtonStates.toMutableList().apply {
            set(position, AddonFileState.Available(addon, viewModel.shouldShowRewardAd()))
        }
        viewModel.intent {
            reduce { state.copy(downloadButtonStates = downloadStates) }
        }
        Timber.d("FileDownloadState.Failed $throwable")

        val params = hashMapOf<String, Any>(
            "Mod name" to (viewModel.mod?.name ?: ""),
            "Addon name" to addon.fileName,
        )
        YandexMetrica.reportEvent("FileDownloadState.Failed", params)
    }
}
