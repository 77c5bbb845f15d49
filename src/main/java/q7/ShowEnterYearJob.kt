/*
 * Picks the next splash step. It asks for a year through a one-time side effect when none is
 * stored. Otherwise it runs the consent check when GDPR is on, starts the splash timer and
 * launches ad setup.
 */
package q7

import androidx.lifecycle.viewModelScope
import com.fensalio.furniture.mods.presentation.splash.SplashSideEffect
import com.fensalio.furniture.mods.presentation.splash.SplashViewModel
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ShowEnterYearJob(
    private val viewModel: SplashViewModel,
) {
    suspend fun execute() {
        // -1 means no year is stored yet. yearDialogPosted lets the dialog be posted only once.
        if (viewModel.prefs.getPrefs().getInt("yearDialog", -1) == -1) {
            if (viewModel.yearDialogPosted) return
            viewModel.yearDialogPosted = true
            viewModel.intent {
                postSideEffect(SplashSideEffect.ShowAgeDialog)
            }
            // After the dialog is posted, the timer and ads are not started in this call.
            return
        }
        if (viewModel.remoteConfig?.GDPR == true) {
            viewModel.consentChecker.check(viewModel.isAgeRestricted())
        }
        // Throws IllegalStateException when remote config is absent.
        viewModel.splashTimerJob = viewModel.startSplashTimer(checkNotNull(viewModel.remoteConfig))
        // Launched separately, so execute returns without waiting for ad setup.
        viewModel.viewModelScope.launch { viewModel.setupAds(null) }
    }
}
