/*
 * Sets one download button to a downloading state carrying the given file and progress, then
 * stores the edited list in the view model's state.
 */
package prinolia.tasks

import app.mods.data.DownloadFile
import app.addons.AddonFileState
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal object DownloadingStateCoroutine {
    suspend operator fun invoke(viewModel: AddonsViewModel, addon: DownloadFile, progress: Int, position: Int) {
        
        val uiState = viewModel.container.stateFlow.value
        
        val buttonStates = uiState.downloadButtonStates
        val newStates = buttonStates.toMutableList()
        
        // Progress is stored as given, without range checks.
        val element = AddonFileState.DownloadingFileState(addon, progress)
        // position must index downloadButtonStates, or set throws IndexOutOfBoundsException;
        // the entry there is replaced whatever its previous state.
        newStates[position] = element
        
        
        viewModel.intent {
            // newStates comes from the earlier snapshot, so it replaces the whole list current
            // when reduce runs.
            reduce { state.copy(downloadButtonStates = newStates) }    
        }
        
    }
}
