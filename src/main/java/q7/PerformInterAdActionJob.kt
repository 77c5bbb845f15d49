/*
 * Requests an interstitial ad, waits for the app-open and native ad jobs, and navigates with the
 * ad only when neither of those ads has loaded and no other ad action has already claimed the
 * exit.
 */
package q7

import com.fensalio.furniture.mods.presentation.splash.SplashViewModel
import interstitial.LoadInterstitialAdUseCase
import kotlinx.coroutines.sync.withLock
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import com.fensalio.furniture.mods.presentation.splash.SplashSideEffect.NavigateWithAd

class PerformInterAdActionJob(
    private val model: SplashViewModel,
) {
    suspend fun execute() {
        if (model.remoteConfig?.interstitial_ad == false) return
        model.loadInterstitialAd?.invoke(LoadInterstitialAdUseCase.Params())
        // The join settles the app-open ad's state before the check below; a missing job is
        // skipped.
        model.adJob?.join()
        if (model.appOpenAdController.isLoaded()) return
        model.nativeAdJob?.join()
        if (model.isNativeAdLoaded()) return
        // Only the first ad action that gets the lock goes on.
        model.mutex.withLock { if (model.leaveClaimed) return; model.leaveClaimed = true }
        model.intent {
            reduce { state.copy(progress = 100) }
            postSideEffect(NavigateWithAd)
        }
    }
}
