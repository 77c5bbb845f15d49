package app.reward.presentation

import app.reward.usecase.ShowRewardAdUseCase2
import com.fensalio.furniture.mods.presentation.reward.RewardViewModel
import util.CoroutineUtils

internal suspend fun showRewardAdCoroutine(vm: RewardViewModel) {
    val config = vm.remoteConfigRepo.getConfig()
    // Requires reward_ad on and enough app starts, e.g. 3 starts against a threshold of 3 passes.
    val shouldShowAd = vm.prefs.appStartCount() >= config.start_app_for_reward && config.reward_ad

    if (!shouldShowAd) return

    CoroutineUtils.launch(vm) { emit(DialogSideEffect.DownloadStartedSideEffect) }

    // Sits between the two emits, so dismiss follows the show attempt.
    vm.rewardRepo.execute(ShowRewardAdUseCase2.Params())

    CoroutineUtils.launch(vm) { emit(DialogSideEffect.DismissSideEffect) }

    vm.isLoading = true
}
