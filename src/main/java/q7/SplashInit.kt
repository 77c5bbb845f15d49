/*
 * Start-up of the splash view model: it loads and stores the remote config, reduces the state with
 * SplashInitReducer, then either launches the year-entry job or runs consent, ad setup and the
 * splash timer, and in both cases starts a version fetch.
 */
package q7

import androidx.lifecycle.viewModelScope
import com.fensalio.furniture.mods.presentation.splash.SplashSideEffect
import com.fensalio.furniture.mods.presentation.splash.SplashState
import com.fensalio.furniture.mods.presentation.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SplashViewModel.runSplashInit(scope: SimpleSyntax<SplashState, SplashSideEffect>) {
    // Stored on the view model, where the branch below and the timer start read it.
    remoteConfig = remoteConfigRepo.getConfig()
    scope.reduce(SplashInitReducer)
    val config = remoteConfig
    // With the age dialog shown, consent check, ad loading and remote config application are all
    // skipped here.
    if (config?.age_dialog == true) {
        // Launched, not awaited, so this function returns without waiting for the year entry.
        viewModelScope.launch { ShowEnterYearJob(this@runSplashInit).execute() }
    } else {
        if (config?.GDPR == true) {
            consentChecker.check(isAgeRestricted())
        }

        viewModelScope.launch { setupAds(null) }
        splashTimerJob = startSplashTimer(remoteConfig!!)
    }

    // The version fetch runs in both branches on its own coroutine, without waiting for the dialog
    // or ads.
    viewModelScope.launch(Dispatchers.Main) {
        modsRepo.fetchVersions()
    }
}
