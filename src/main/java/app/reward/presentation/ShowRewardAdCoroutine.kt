package app.reward.presentation

import app.reward.usecase.ShowRewardAdUseCase
import com.fensalio.furniture.mods.presentation.reward.RewardViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun showRewardAdCoroutine(vm: RewardViewModel) {
    val config = vm.remoteConfigRepo.getConfig()
    // Requires reward_ad on and enough app starts, e.g. 3 starts against a threshold of 3 passes.
    val shouldShowAd = vm.prefs.getAppTimesOpened() >= config.start_app_for_reward && config.reward_ad

    if (!shouldShowAd) return

    vm.intent { postSideEffect(DialogSideEffect.DownloadStartedSideEffect.INSTANCE) }

    // Set before the ad is shown, so the dismissal that follows finds it and keeps the counter.
    vm.isLoading = true

    // Sits between the two emits, so dismiss follows the show attempt.
    vm.showRewardAdUseCase.execute(ShowRewardAdUseCase.Params())

    vm.intent { postSideEffect(DialogSideEffect.DismissSideEffect.INSTANCE) }
}
