/*
 * Loads an interstitial ad through the controller for the AdMob and AppLovin unit ids in Params,
 * which are packed into UnitIds first. The work runs inside safeCall from the base class, and its
 * outcome becomes the returned Result.
 */
package interstitial

import app.ad.interstitial.InterstitialAdController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import q6.ResultSuspendUseCase
import q6.UseCaseLogger

class LoadInterstitialAdUseCase(
    private val interstitialAdApi: InterstitialAdController,
    useCaseLogger: UseCaseLogger
) : ResultSuspendUseCase<Unit, LoadInterstitialAdUseCase.Params>(useCaseLogger) {

    override suspend operator fun invoke(params: Params): Result<Unit> {
        return safeCall {
            val unitIds = InterstitialAdController.UnitIds(
                admobUnitId = params.adMobUnitId,
                applovinUnitId = params.applovinUnitId,
            )
            // The load call always runs on Dispatchers.Main, whatever dispatcher the caller is on.
            withContext(Dispatchers.Main) {
                interstitialAdApi.load(unitIds)
            }
        }
    }

    /**
     * These defaults apply when callers build Params() with no arguments, as tryLoadInterstitialAd
     * does.
     */
    data class Params(
        val adMobUnitId: String = "ca-app-pub-0000000000000000/0000000000",
        val applovinUnitId: String = "YOUR_APPLOVIN_AD_UNIT_ID"
    )
}
