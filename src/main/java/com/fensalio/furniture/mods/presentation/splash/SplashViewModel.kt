package com.fensalio.furniture.mods.presentation.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalio.furniture.mods.domain.RemoteConfigJson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container
import ads.nativead.NativeAdHandler
import ads.nativead.NativeAdState
import app.appopen.AppOpenAdMod
import app.ad.interstitial.InterstitialAdController
import app.download.ModsRepo
import config.PrefsStore
import config.RemoteConfigRepo
import ad.nav.GeneralAdManager
import applovin.AppLovinInitializer
import common.Restartable
import consent.ConsentChecker
import interstitial.LoadInterstitialAdUseCase

@HiltViewModel
class SplashViewModel @Inject constructor(
    val modsRepo: ModsRepo,
    val prefs: PrefsStore,
    val adManager: GeneralAdManager,
    val remoteConfigRepo: RemoteConfigRepo,
    val applovinInitializer: AppLovinInitializer,
    val splashAdsRepository: LoadInterstitialAdUseCase?,
    val interstitialAdApi: InterstitialAdController,
    val addOpenAdApi: AppOpenAdMod,
    val nativeAdHandler: NativeAdHandler,
    val consentHandler: ConsentChecker,
) : ViewModel(), ContainerHost<SplashState, SplashSideEffect>, Restartable {

    /**
     * Progress starts at 0 before any timer or config work runs.
     */
    override val container = container<SplashState, SplashSideEffect>(SplashState(progress = 0))
    /**
     * This scope is not tied to viewModelScope, so clearing the ViewModel does not cancel work
     * launched here.
     */
    var scope: CoroutineScope = MainScope()
    var remoteConfig: RemoteConfigJson? = null
    var adJob: Job? = null
    var remoteConfigJob: Job? = null
    var nativeAdJob: Job? = null
    var interstitialJob: Job? = null
    var consentRequired = false
    var adsLoaded = false

    init {
        // restart() runs this same init intent again.
        intent(transformer = SplashInitContinuation(this))
        // Preloading runs on IO alongside the init intent, not after it.
        viewModelScope.launch(Dispatchers.IO, block = PreloadSomeModsPicturesJob(this))
    }

    // True when the config does not grant age of consent and either the age dialog is disabled
    // or the stored age is under 18.
    fun isAgeRestricted(): Boolean {
        // With no config loaded, this check passes and age_dialog == false fails, so only a stored
        // age decides. For example, age 17 is restricted, while 18 or no stored age is not.
        if (remoteConfig?.age_of_consent != true) {
            if (remoteConfig?.age_dialog == false) {
                return true
            }
            val age = prefs.age
            if (age != null && age < 18) {
                return true
            }
        }
        return false
    }

    fun setupAds(config: RemoteConfigJson): Job =
        viewModelScope.launch(block = SetupAdJob(config, this))

    fun isNativeAdLoaded(): Boolean =
        nativeAdHandler.adState("StartScreen").value == NativeAdState.Loaded

    fun startSplashTimer(): Job =
        viewModelScope.launch(block = SplashTimerContinuation(null, this))

    override fun restart() {
        intent(transformer = SplashInitContinuation(this))
    }
}
