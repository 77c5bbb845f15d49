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
        // -1 means no year is stored yet. adsLoaded lets the dialog be posted only once.
        if (viewModel.prefs.getPrefs().getInt("yearDialog", -1) == -1) {
            if (viewModel.adsLoaded) return
            viewModel.adsLoaded = true
            viewModel.intent {
                postSideEffect(SplashSideEffect.ShowAgeDialog)
            }
            return
        }
        if (viewModel.remoteConfig?.GDPR == true) {
            viewModel.consentChecker.check(viewModel.isAgeRestricted())
        }
        // Throws IllegalStateException if the remote config is null.
        viewModel.remoteConfigJob = viewModel.startSplashTimer(checkNotNull(viewModel.remoteConfig))
        viewModel.viewModelScope.launch { viewModel.setupAds(null) }
    }
}
