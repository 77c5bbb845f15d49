package q7

import androidx.lifecycle.viewModelScope
import com.fensalio.furniture.mods.presentation.splash.SplashViewModel
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ShowEnterYearJob(
    private val viewModel: SplashViewModel,
) {
    suspend fun invokeSuspend() {
        // -1 means no year is stored yet. adsLoaded lets the dialog be posted only once.
        if (viewModel.preferences.sharedPreferences.getInt("yearDialog", -1) == -1) {
            if (viewModel.adsLoaded) return
            viewModel.adsLoaded = true
            viewModel.intent {
                postSideEffect(SplashSideEffect.ShowEnterYear)
            }
            return
        }
        if (viewModel.remoteConfig?.GDPR == true) {
            viewModel.consentHandler.check(com.fensalio.furniture.mods.presentation.splash.SplashViewModel.needsAgeVerification(viewModel))
        }
        // Throws IllegalStateException if the remote config is null.
        viewModel.remoteConfigJob = com.fensalio.furniture.mods.presentation.splash.SplashViewModel.applyRemoteConfig(viewModel, checkNotNull(viewModel.remoteConfig))
        viewModel.viewModelScope.launch { com.fensalio.furniture.mods.presentation.splash.SplashViewModel.startAdsLoading(viewModel) }
    }
}
