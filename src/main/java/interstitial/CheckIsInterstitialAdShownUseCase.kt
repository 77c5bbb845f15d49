/*
 * A one-shot check on the interstitial controller: it reads the current value of its state and
 * answers true only for SHOWN, wrapped by the base class's safeCall.
 */
package interstitial

import app.ad.interstitial.AdState
import app.ad.interstitial.InterstitialAdController
import q6.ResultSuspendUseCase
import q6.UseCaseLogger

/**
 * Tells whether an interstitial is on screen, so the app-open ad for the placement waits.
 */
class CheckIsInterstitialAdShownUseCase(
    private val interstitialAdApi: InterstitialAdController,
    useCaseLogger: UseCaseLogger
) : ResultSuspendUseCase<Boolean, InterstitialAdPlacement>(useCaseLogger) {

    override suspend fun execute(params: InterstitialAdPlacement): Result<Boolean> =
        safeCall { interstitialAdApi.getState().value == AdState.SHOWN }
}
