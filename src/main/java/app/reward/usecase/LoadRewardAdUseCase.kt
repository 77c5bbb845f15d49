/*
 * Requests a rewarded ad for a pair of unit ids and wraps the call in the base class's safeCall,
 * so the outcome comes back as a Result.
 */
package app.reward.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import q6.ResultSuspendUseCase
import q6.UseCaseLogger
import reward.RewardedAdController

/**
 * Loads the reward ad that ShowRewardAdUseCase later shows, so both use the same unit ids.
 */
class LoadRewardAdUseCase(
	private val rewardAdApi: RewardedAdController,
	useCaseLogger: UseCaseLogger) : ResultSuspendUseCase<Unit, LoadRewardAdUseCase.RewardAdRequest>(useCaseLogger) {

	data class RewardAdRequest(
		val adMobUnitId: String = "ca-app-pub-0000000000000000/0000000000",
		val applovinUnitId: String = "YOUR_APPLOVIN_AD_UNIT_ID"
	)

	override suspend fun execute(params: RewardAdRequest): Result<Unit> = safeCall {
		/**
		 * The load always switches to the main dispatcher, whatever context the caller runs on.
		 */
		withContext(Dispatchers.Main) {
			rewardAdApi.loadAd(RewardedAdController.RewardUnitIds(params.adMobUnitId, params.applovinUnitId))
		}
	}
}
