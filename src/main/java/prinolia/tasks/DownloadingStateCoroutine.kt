package prinolia.tasks

import app.mods.data.DownloadFile
import app.addons.AddonFileState
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal object DownloadingStateCoroutine {
    suspend operator fun invoke(viewModel: AddonsViewModel, it: DownloadFile, progress: Int, position: Int) {
        
        val uiState = viewModel.container.stateFlow.value
        
        val determineAvailableAds = uiState.downloadButtonStates
        val mutableList = determineAvailableAds.toMutableList()
        
        val element = AddonFileState.DownloadingFileState(it, progress)
        // position must index downloadButtonStates, or set throws IndexOutOfBoundsException;
        // the entry there is replaced whatever its previous state.
        mutableList[position] = element
        
        
        viewModel.intent {
            reduce { state.copy(downloadButtonStates = mutableList) }    
        }
        
    }
}
