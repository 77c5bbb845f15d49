/*
 * Drives the splash progress bar and picks the splash's single exit: the timer reduces progress
 * through the view model's intents each tick, and after the last one claims the exit under the
 * view model's mutex and posts one navigation effect chosen by which ad is loaded.
 */
package q7

import com.fensalio.furniture.mods.domain.RemoteConfigJson
import com.fensalio.furniture.mods.presentation.splash.SplashSideEffect
import com.fensalio.furniture.mods.presentation.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import timber.log.Timber

/**
 * Cancelling the scope's job ends the timer at the next delay or check.
 */
internal suspend fun CoroutineScope.runSplashTimer(
    viewModel: SplashViewModel,
    config: RemoteConfigJson
) {
    // A hundred ticks of splash_timer × 10 ms give splash_timer seconds in total; 3 gives 30 ms
    // per tick, 3000 ms overall.
    val delayMs = config.splash_timer.toLong() * 10L
    repeat(100) { tick ->
        Timber.d("timer tick")
        // Each tick starts its own intent rather than waiting for the reduce to finish.
        viewModel.intent {
            reduce {
                // State tick runs from 1 to 100 and is set before each wait.
                state.copy(progress = tick + 1)
            }
        }
        delay(delayMs)
        // Stops early, posting no effect, if cancelled or if leaveClaimed was set elsewhere.
        if (!isActive || viewModel.leaveClaimed) {
            Timber.d("timer return")
            return
        }
    }

    // The flag is checked and set under the lock so the final effect is posted only once.
    viewModel.mutex.withLock {
        // withLock is inline, so this return leaves runSplashTimer after the lock is released.
        if (viewModel.leaveClaimed) return
        viewModel.leaveClaimed = true
    }

    // The fallback effect wins over a loaded interstitial; NavigateToFinish is posted when neither is
    // ready.
    if (viewModel.isNativeAdLoaded()) {
        viewModel.intent { postSideEffect(SplashSideEffect.NavigateToStart) }
    } else if (viewModel.interstitialAdController.isLoaded()) {
        // E.g. native ad not loaded but interstitial loaded gives NavigateWithAd.
        viewModel.intent { postSideEffect(SplashSideEffect.NavigateWithAd) }
    } else {
        viewModel.intent { postSideEffect(SplashSideEffect.NavigateToFinish) }
    }
}
