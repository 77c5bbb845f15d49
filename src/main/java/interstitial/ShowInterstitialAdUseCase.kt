/*
 * Shows an interstitial ad in the same way as the load use case: the two unit ids from Params
 * become UnitIds, and show is called on the main dispatcher inside safeCall, whose outcome becomes
 * the returned Result.
 */
package interstitial

import app.ad.interstitial.InterstitialAdController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import q6.ResultSuspendUseCase
import q6.UseCaseLogger

class ShowInterstitialAdUseCase(
    private val interstitialAdApi: InterstitialAdController,
    useCaseLogger: UseCaseLogger
) : ResultSuspendUseCase<Unit, ShowInterstitialAdUseCase.Params>(useCaseLogger) {

    override suspend operator fun invoke(params: Params): Result<Unit> {
        return safeCall {
            val unitIds = InterstitialAdController.UnitIds(
                admobUnitId = params.adUnitId,
                applovinUnitId = params.applovinUnitId,
            )
            withContext(Dispatchers.Main) {
                interstitialAdApi.show(unitIds)
            }
        }
    }

    /**
     * The AdMob id field is named adUnitId here but adMobUnitId in the load use case's Params.
     */
    data class Params(
        val adUnitId: String = "ca-app-pub-0000000000000000/0000000000",
        val applovinUnitId: String = "YOUR_APPLOVIN_AD_UNIT_ID"
    )
}
