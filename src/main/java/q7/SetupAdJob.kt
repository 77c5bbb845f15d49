/*
 * Resolves an age, initialises the AppLovin SDK at most once through the initializer shared on the
 * view model, and then starts the open-app, native and interstitial ad jobs in the view model's
 * scope, storing each handle on the view model. The ad jobs start only after the initialisation
 * step resumes.
 */
package q7

import ads.AppLovinInitCallback
import androidx.lifecycle.viewModelScope
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.fensalio.furniture.mods.presentation.splash.SplashViewModel
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class SetupAdJob(
    private val age: Int?,
    private val viewModel: SplashViewModel,
) {
    suspend fun execute() {
        // An explicit age wins. When remote config enables the age dialog, the stored value is
        // used instead, and execute returns without any SDK work if none is stored. With the
        // dialog off, the age defaults to 18.
        val resolvedAge = age ?: if (viewModel.remoteConfig?.age_dialog == true) {
            age ?: viewModel.prefs.getYearDialog() ?: return
        } else {
            18
        }

        val initializer = viewModel.applovinInitializer
        val gdpr = viewModel.remoteConfig?.GDPR == true
        // For example, 15 gives true and 16 gives false.
        val ageRestricted = resolvedAge < 16

        // Initialises the AppLovin SDK once and waits for its callback.
        suspendCoroutine<Unit> { continuation ->
            if (initializer.initialized) {
                continuation.resume(Unit)
                return@suspendCoroutine
            }
            val settings = AppLovinSdkSettings(initializer.context)
            if (gdpr) {
                AppLovinPrivacySettings.setHasUserConsent(true, initializer.context)
                AppLovinPrivacySettings.setIsAgeRestrictedUser(ageRestricted, initializer.context)
            }
            val sdk = AppLovinSdk.getInstance(settings, initializer.context)
            // This is set before initializeSdk, so a later call resumes at once instead of
            // creating the SDK again.
            initializer.initialized = true
            sdk.setMediationProvider("max")
            sdk.initializeSdk(
                AppLovinInitCallback(continuation)
            )
        }

        viewModel.adJob = viewModel.viewModelScope.launch { PerformOpenAppAdActionJob(viewModel).execute() }
        viewModel.nativeAdJob = viewModel.viewModelScope.launch { PerformNativeAdActionJob(viewModel).execute() }
        viewModel.interstitialJob = viewModel.viewModelScope.launch { PerformInterAdActionJob(viewModel).execute() }
    }
}
