/*
 * Preloads the app-open ad id, waits for the native ad job, then claims the shared exit under the
 * mutex and shows the app-open ad. It returns early if the open_app_ad flag is false or the
 * preload fails.
 */
package q7

import com.fensalio.furniture.mods.presentation.splash.SplashViewModel
import kotlinx.coroutines.sync.withLock
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import com.fensalio.furniture.mods.presentation.splash.SplashSideEffect.NavigateToFinish
import com.fensalio.furniture.mods.presentation.splash.SplashSideEffect.NavigateToStart

class PerformOpenAppAdActionJob(
    private val model: SplashViewModel,
) {
    suspend fun execute() {
        if (model.remoteConfig?.open_app_ad == false) return
        val preloadResult = model.adManager.loadAppOpenId()
        if (preloadResult.isFailure) return
        model.nativeAdJob?.join()
        // Only the first ad action that gets the lock goes on.
        model.mutex.withLock { if (model.leaveClaimed) return; model.leaveClaimed = true }
        model.adManager.showAppOpenAd()
        model.intent { reduce { state.copy(progress = 100) } }
        // The native ad job was joined earlier, so this check sees its result: a loaded native ad
        // leads to the start screen, otherwise to finish.
        if (model.isNativeAdLoaded())
            model.intent { postSideEffect(NavigateToStart) }
        else
            model.intent { postSideEffect(NavigateToFinish) }
    }
}
