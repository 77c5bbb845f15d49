package com.fensalio.furniture.mods.presentation.desc

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.desc.jobs.CollectInterstitialState
import app.desc.jobs.InitLoader
import app.desc.jobs.TryLoadNextNativeAd
import app.desc.jobs.AddonsEffect
import ads.nativead.NativeAdHandler
import ad.nav.GeneralAdManager
import app.download.ModsRepo
import app.interstitial.ExtraConfig
import interstitial.LoadInterstitialAdUseCase
import app.interstitial.UserStore
import config.PrefsStore
import config.RemoteConfigRepo
import desc.DescEvent
import desc.ViewModelStateValue
import provider.AdsProvider
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container

class DescViewModel(
    private val modsRepo: ModsRepo,
    private val remoteConfigRepo: RemoteConfigRepo,
    private val nativeAdHandler: NativeAdHandler,
    private val generalAdManager: GeneralAdManager,
    private val extraConfig: ExtraConfig?,
    private val settingsStore: LoadInterstitialAdUseCase?,
    private val userStore: UserStore?,
    prefs : PrefsStore,
    savedStateHandle: SavedStateHandle
): ViewModel(), ContainerHost<ViewModelStateValue, DescEvent>, AdsProvider {

    fun handleNextClick(modId: String): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            // Launched on viewModelScope rather than as a child, so the returned Job neither waits
            // for nor cancels this work.
            viewModelScope.launch(Dispatchers.IO) {
                AddonsEffect(modId = modId).invoke()
            }
            val remoteConfigJson = remoteConfigRepo.getConfig()

            val openAds = remoteConfigJson.native_ad_configs.firstOrNull { it.place == "DialogDescToFiles" }
                ?.status ?: false
            val hasAd = nativeAdHandler.hasAd("DialogDescToFiles")

            // Ads count as available only when the config entry for this place is enabled, the
            // handler already holds an ad for it, and native ads are on globally; a missing entry
            // counts as disabled.
            val newSideEffect = if (openAds && hasAd && remoteConfigJson.native_ad) {
                YandexMetrica.reportEvent("DescToFilesDialog opened")
                DescEvent.AdsAreAvailable
            } else {
                DescEvent.AdsAreUnavailable
            }
            intent { postSideEffect(newSideEffect) }
        }
    }

    override val container = container<ViewModelStateValue, DescEvent>(ViewModelStateValue())
    /**
     * A missing "modId" argument falls back to an empty string.
     */
    private val modId: String = savedStateHandle.get<String>("modId") ?: ""
    override fun reload() {
        intent { InitLoader(modId = modId).collect(this@DescViewModel) }
    }
    var loaded : Boolean = false

    /**
     * This block must stay below container and modId, since reload() reads both and initializers
     * run in declaration order.
     */
    init {
        // Counts how often the description screen has been opened.
        val readInt = prefs.prefs().getInt("desc", 0)
        prefs.prefs().edit().apply {
            putInt("desc", readInt + 1)
        }.apply()
        viewModelScope.launch(Dispatchers.Default) {
            CollectInterstitialState().invoke(viewModel = this@DescViewModel)
        }
        reload()
        viewModelScope.launch(Dispatchers.Main) {
            TryLoadNextNativeAd().invoke(viewModel = this@DescViewModel)
        }
    }
}
