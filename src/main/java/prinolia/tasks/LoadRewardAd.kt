/*
 * Loads a reward ad only when the app has been opened at least start_app_for_reward times and the
 * remote reward_ad switch is on.
 */
package prinolia.tasks

import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel
import app.reward.usecase.LoadRewardAdUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadRewardAd(
    private val viewModel: AddonsViewModel
) {
    suspend operator fun invoke() {
        val remoteConfig = viewModel.remoteConfigRepo.getConfig()
        if (viewModel.prefs.getAppTimesOpened() < remoteConfig.start_app_for_reward || !remoteConfig.reward_ad) {
            return
        }
        val request = LoadRewardAdUseCase.RewardAdRequest()
        // Only the use case call moves to the main dispatcher; the config read above runs in the
        // caller's context.
        withContext(Dispatchers.Main) {
            viewModel.loadRewardAd.execute(request)
        }
    }
}
