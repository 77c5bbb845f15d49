package prinolia.tasks

import app.addons.AddonFileState
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal object DownloadClickCoroutine {
    suspend operator fun invoke(viewModel: AddonsViewModel, addonId: String) {
        val addonsState = viewModel.container.stateFlow.value
        val buttonStates = addonsState.downloadButtonStates
        // The clicked file starts downloading at zero progress
        val newStates = buttonStates.map {
            // Every file whose id matches the id switches to downloading; the others keep their
            // current state.
            if (addonId == it.file.id) {
                AddonFileState.DownloadingFileState(it.file, 0)
            } else
                it
        }
        
        viewModel.intent {
            reduce {
                state.copy(downloadButtonStates = newStates)
            }
        }
        
        // The ad choice is made before rewardCount grows, so this click is not counted in its
        // own decision.
        val showRewardAd = viewModel.shouldShowRewardAd()
        
        val effect = if (showRewardAd) {
            PrinoLiaEvent.ShowRewardDialog(addonId)
        } else {
            PrinoLiaEvent.DownloadAddon(addonId)
        }
        
        viewModel.intent {
            postSideEffect(effect)
        }
        
        viewModel.generalAdManager.rewardCount++
    }
}
