package q7

import androidx.lifecycle.viewModelScope
import com.fensalio.furniture.mods.presentation.splash.SplashViewModel
import dc.s1_2
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SplashViewModel.runSplashInit(scope: SimpleSyntax<RewardLoadCallback, SplashEffect>) {
    remoteConfig = remoteConfigRepository.getConfig()
    scope.reduce(SplashInitReducer)
    val config = remoteConfig
    // With the age dialog shown, consent check, ad loading and remote config application are all
    // skipped here.
    if (config?.age_dialog == true) {
        viewModelScope.launch { showEnterYear() }
    } else {
        if (config?.GDPR == true) {
            consentHandler.check(needsAgeVerification())
        }

        viewModelScope.launch { startAdsLoading() }
        remoteConfigJob = applyRemoteConfig(remoteConfig!!)
    }

    // The version fetch runs in both branches on its own coroutine, without waiting for the dialog
    // or ads.
    viewModelScope.launch(s1_2.b) {
        modsRepository.fetchVersions()
    }
}
