/*
 * ViewModel for a mod description screen that keeps its state and one-off side effects in an Orbit
 * container. On creation it increments a stored open counter, starts collecting interstitial
 * state, runs the initial load and starts loading a native ad for the "DialogDescToFiles" place.
 * handleNextClick uses remote config and ad availability to choose the side effect for the next
 * step. A returning network reruns the load, and a loaded native ad starts ShowNativeAdJob.
 */
package com.fensalio.furniture.mods.presentation.desc

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.desc.jobs.CollectInterstitialState
import app.desc.jobs.InitLoader
import app.desc.jobs.ShowNativeAdJob
import app.desc.jobs.TryLoadNextNativeAd
import ads.nativead.NativeAdHandler
import ad.nav.GeneralAdManager
import app.download.ModsRepo
import interstitial.LoadInterstitialAdUseCase
import app.ad.interstitial.InterstitialAdController
import config.PrefsStore
import config.RemoteConfigRepo
import app.network.NetworkListener
import ads.nativead.NativeAdState
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container

class DescViewModel(
    internal val modsRepo: ModsRepo,
    internal val remoteConfigRepo: RemoteConfigRepo,
    internal val nativeAdHandler: NativeAdHandler,
    internal val generalAdManager: GeneralAdManager,
    internal val extraConfig: RemoteConfigRepo,
    internal val loadInterstitialAd: LoadInterstitialAdUseCase,
    internal val interstitialAdController: InterstitialAdController,
    prefs : PrefsStore,
    savedStateHandle: SavedStateHandle
): ViewModel(), ContainerHost<DescState, DescSideEffect>, NetworkListener {

    /**
     * Runs on Dispatchers.Default and returns the Job, so callers can wait for it or cancel it.
     */
    fun handleNextClick(modId: String): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            val remoteConfigJson = remoteConfigRepo.getConfig()

            // If no config entry exists for this place, the status falls back to false and the
            // result is Files.
            val openAds = remoteConfigJson.native_ad_configs.firstOrNull { it.place == "DialogDescToFiles" }
                ?.status ?: false
            val hasAd = nativeAdHandler.hasAd("DialogDescToFiles")

            // Next needs all three conditions: the place status, a ready ad and the global
            // native_ad flag. For example, status true with no ad ready gives Files.
            val newSideEffect = if (openAds && hasAd && remoteConfigJson.native_ad) {
                YandexMetrica.reportEvent("DescToFilesDialog opened")
                DescSideEffect.Next
            } else {
                DescSideEffect.Files
            }
            intent { postSideEffect(newSideEffect) }
        }
    }

    override val container = container<DescState, DescSideEffect>(DescState())
    /**
     * Defaults to an empty string when the "modId" argument is absent.
     */
    internal val modId: String = savedStateHandle.get<String>("modId") ?: ""
    fun reload() {
        intent { InitLoader(this@DescViewModel, this) }
    }
    override fun onNetworkAvailable() = reload()

    /** Loading shows nothing here (the screen shows the skeleton); a loaded ad is shown. */
    fun setEvent(state: NativeAdState) {
        if (state == NativeAdState.Loaded) viewModelScope.launch { ShowNativeAdJob(this@DescViewModel) }
    }
    var loaded : Boolean = false

    /**
     * Kotlin runs initializers in source order, so container and modId exist before reload() below
     * uses them. Moving this block above them would break that.
     */
    init {
        // Counts how often the description screen has been opened.
        val descOpened = prefs.getPrefs().getInt("desc", 0)
        // Reads then writes the count, so the first open stores 1. SharedPreferences apply() saves
        // it asynchronously.
        prefs.getPrefs().edit().apply {
            putInt("desc", descOpened + 1)
        }.apply()
        viewModelScope.launch(Dispatchers.Default) {
            CollectInterstitialState(this@DescViewModel)
        }
        reload()
        viewModelScope.launch(Dispatchers.Main) {
            TryLoadNextNativeAd(remoteConfigRepo, nativeAdHandler, "DialogDescToFiles")
        }
    }
}
