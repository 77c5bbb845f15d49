package q7

import androidx.lifecycle.viewModelScope
import com.fensalio.furniture.mods.presentation.splash.SplashViewModel
import kotlinx.coroutines.launch

class OnEnterYearFinishedJob(
    private val model: SplashViewModel,
    private val year: Int,
) {
    suspend fun execute() {
        // Consent is checked only when the remote config explicitly enables GDPR. A null config
        // skips the check.
        if (model.remoteConfig?.GDPR == true) {
            model.consentChecker.check(model.isAgeRestricted())
        }
        // remoteConfig must be set by this point, because a null value throws here.
        model.splashTimerJob = model.startSplashTimer(model.remoteConfig!!)
        model.viewModelScope.launch {
            // The ads are set up for the year in a further coroutine of the same scope.
            model.viewModelScope.launch {
                model.setupAds(year)
            }
        }
    }
}
