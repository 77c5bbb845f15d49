/*
 * Reads the view model's current state once and posts a single navigation side effect chosen from
 * its download buttons.
 */
package prinolia.tasks

import app.addons.AddonFileState
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal object BackPressCoroutine {
    suspend operator fun invoke(viewModel: AddonsViewModel) {
        
        // The snapshot is taken before the intent runs, so a later start or end of a download does
        // not change the choice.
        val addonsState = viewModel.container.stateFlow.value
        val downloadingFile = addonsState.downloadButtonStates.firstOrNull{
            it is AddonFileState.DownloadingFileState
        }
      
        
        // While a file is downloading, Exit asks before leaving; otherwise Back.
        viewModel.intent {
            postSideEffect(if (downloadingFile != null) PrinoLiaEvent.Exit.INSTANCE else PrinoLiaEvent.Back.INSTANCE)
        }
    }
}
