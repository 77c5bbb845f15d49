/*
 * Holds the splash screen's Orbit state and the fields that the splash init, timer, ad-setup and
 * picture-preload jobs read and write. The ad, config, prefs and consent dependencies are public
 * so those jobs can reach them through this view model. Creating it starts the init intent and, on
 * the IO dispatcher, the picture preload. restart runs the init intent again. The jobs started
 * here are stored in the Job fields.
 */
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
import kotlinx.coroutines.sync.Mutex
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container
import ads.nativead.NativeAdHandler
import ads.nativead.NativeAdState
import app.appopen.AppOpenAdController
import app.ad.interstitial.InterstitialAdController
import app.download.ModsRepo
import config.PrefsStore
import config.RemoteConfigRepo
import ad.nav.GeneralAdManager
import app.init.AppLovinInitializer
import common.Restartable
import app.consent.ConsentChecker
import interstitial.LoadInterstitialAdUseCase
import q7.PreloadSomeModsPicturesJob
import q7.SetupAdJob
import q7.runSplashInit
import q7.runSplashTimer

@HiltViewModel
class SplashViewModel @Inject constructor(
    val modsRepo: ModsRepo,
    val prefs: PrefsStore,
    val adManager: GeneralAdManager,
    val remoteConfigRepo: RemoteConfigRepo,
    val applovinInitializer: AppLovinInitializer,
    val loadInterstitialAd: LoadInterstitialAdUseCase?,
    val interstitialAdController: InterstitialAdController,
    val appOpenAdController: AppOpenAdController,
    val nativeAdHandler: NativeAdHandler,
    val consentChecker: ConsentChecker,
) : ViewModel(), ContainerHost<SplashState, SplashSideEffect>, Restartable {

    /**
     * Progress starts at 0. An open count of 0 or 1 gives isFirstLaunch true, and 2 or more gives
     * false.
     */
    override val container = container<SplashState, SplashSideEffect>(SplashState(progress = 0, isFirstLaunch = prefs.getAppTimesOpened() <= 1))
    var scope: CoroutineScope = MainScope()
    var remoteConfig: RemoteConfigJson? = null
    var adJob: Job? = null
    var splashTimerJob: Job? = null
    var nativeAdJob: Job? = null
    var interstitialJob: Job? = null
    var leaveClaimed = false
    var yearDialogPosted = false
    /** Guards leaveClaimed, the flag that the first ad job or the timer claims to leave the splash. */
    val mutex = Mutex()

    init {
        intent { runSplashInit(this) }
        // Runs on Dispatchers.IO, alongside the init intent and off the main thread.
        viewModelScope.launch(Dispatchers.IO) { PreloadSomeModsPicturesJob(this@SplashViewModel).execute() }
    }

    // True when the config does not grant age of consent and either the age dialog is disabled
    // or the stored age is under 18.
    fun isAgeRestricted(): Boolean {
        // A null config or a null age_of_consent counts as not granted. Example: with no config,
        // age_dialog == false is false, so a stored value of 16 returns true and 20 returns false.
        if (remoteConfig?.age_of_consent != true) {
            if (remoteConfig?.age_dialog == false) {
                return true
            }
            val age = prefs.yearDialog
            if (age != null && age < 18) {
                return true
            }
        }
        return false
    }

    /**
     * The returned Job lets the caller keep or cancel the setup.
     */
    fun setupAds(age: Int?): Job =
        viewModelScope.launch { SetupAdJob(age, this@SplashViewModel).execute() }

    /**
     * Reads the current load state under the "StartScreen" key. Any state other than Loaded gives
     * false.
     */
    fun isNativeAdLoaded(): Boolean =
        nativeAdHandler.getLoadState("StartScreen").value == NativeAdState.Loaded

    /**
     * The timer runs in viewModelScope, so clearing the view model cancels it.
     */
    fun startSplashTimer(config: RemoteConfigJson): Job =
        viewModelScope.launch { runSplashTimer(this@SplashViewModel, config) }

    override fun restart() {
        // Only the init intent is run again. Fields such as leaveClaimed and the stored jobs keep
        // their current values.
        intent { runSplashInit(this) }
    }
}
