package prinolia.tasks

import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal object BackPressCoroutine {
    suspend operator fun invoke(viewModel: AddonsViewModel) {
        
        // Throws ClassCastException if the state is not yet AddonsState.
        val addonsState = viewModel.uiState.stateFlow.value as AddonsState
        val file = addonsState.downloadButtonStateList.firstOrNull{
            it is AddonFileState.DownloadingFileState
        }
      
        
        // Back is posted whatever the download states are.
        viewModel.intent {
            postSideEffect(PrinoLiaEvent.Back)
        }
    }
}
