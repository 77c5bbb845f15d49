package prinolia.tasks

import app.addons.AddonFileState
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal object DownloadClickCoroutine {
    suspend operator fun invoke(viewModel: AddonsViewModel, id: String) {
        val addonsState = viewModel.container.stateFlow.value
        val determineAds = addonsState.downloadButtonStates
        // The clicked file starts downloading at zero progress
        val determineAvailableAds = determineAds.map {
            // Every file whose modId matches the id switches to downloading; the others keep their
            // current state.
            if (id == it.file.modId) {
                AddonFileState.DownloadingFileState(it.file, 0)
            } else
                it
        }
        
        viewModel.intent {
            reduce {
                state.copy(downloadButtonStates = determineAvailableAds)
            }
        }
        
        // The ad choice is made before rewardCount grows, so this click is not counted in its
        // own decision.
        val adNeed = viewModel.shouldShowRewardAd()
        
        val effect = if (adNeed) {
            PrinoLiaEvent.ShowRewardDialog(id)
        } else {
            PrinoLiaEvent.DownloadAddon(id)
        }
        
        viewModel.intent {
            postSideEffect(effect)
        }
        
        viewModel.generalAdManager.rewardCount++
    }
}
