/*
 * Loads the mod named by the view model's modId, picks the file whose id matches addonId, and
 * pushes that file with the saved addon path into the screen state. If the load fails, it posts an
 * Idle side effect instead. Either way, it stores the result on the view model and then starts the
 * open-screen analytics.
 */
package app.installation

import androidx.lifecycle.viewModelScope
import com.fensalio.furniture.mods.presentation.installation.InstallationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FetchMod(private val viewModel: InstallationViewModel) {
    suspend fun fetch() {
        // Returns early with nothing changed, and no analytics sent, if either id is missing.
        val modId = viewModel.modId ?: return
        val addonId = viewModel.addonId ?: return
        val path = viewModel.savedStateHandle.get<String>("addon_path_key") ?: ""
        val mod = viewModel.modsRepo.getMod(modId)
        mod.getOrNull()?.let { data ->
            viewModel.addonFile = data.files.firstOrNull { it.id == addonId }!!
            viewModel.intent {
                reduce {
                    state.copy(
                        addon = viewModel.addonFile,
                        filePath = path,
                    )
                }
            }
        }
        if (mod.exceptionOrNull() != null) {
            viewModel.intent {
                postSideEffect(InstallationEvent.Idle.INSTANCE)
            }
        }
        viewModel.mod = mod.getOrNull()
        // The open-screen report reads viewModel.mod, so it runs once that is set, even after a failure.
        viewModel.viewModelScope.launch(Dispatchers.Main, block = SendOpenScreenAnalytics(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
