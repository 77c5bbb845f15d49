/*
 * Shows a rewarded ad for a pair of unit ids. Both Params fields have defaults, so Params() alone
 * is a complete request.
 */
package app.reward.usecase

import q6.UseCaseLogger
import q6.ResultSuspendUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import reward.RewardedAdController

/**
 * Unlike the load use case, it wraps the call with runCatching directly rather than the base
 * class's safeCall.
 */
class ShowRewardAdUseCase(
	private val rewardAdApi: RewardedAdController,
	useCaseLogger: UseCaseLogger) : ResultSuspendUseCase<Unit, ShowRewardAdUseCase.Params>(useCaseLogger) {

	data class Params(
		val adMobUnitId: String = "ca-app-pub-0000000000000000/0000000000",
		val applovinUnitId: String = "YOUR_APPLOVIN_AD_UNIT_ID"
	)

	/**
	 * Any exception from showing the ad comes back as a failed Result rather than being thrown to
	 * the caller.
	 */
	override suspend fun execute(params: Params): Result<Unit> = runCatching {
		/**
		 * showAd always runs on the main dispatcher, whatever dispatcher the caller uses.
		 */
		withContext(Dispatchers.Main) {
				// The ids are passed by name, so reordering RewardUnitIds' parameters would not
				// swap them.
				rewardAdApi.showAd(
					RewardedAdController.RewardUnitIds(
						adMobUnitId = params.adMobUnitId,
						applovinUnitId = params.applovinUnitId
					)
				)
			}
	}

}
