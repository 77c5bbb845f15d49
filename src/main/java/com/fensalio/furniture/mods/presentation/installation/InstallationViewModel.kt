/*
 * Holds the state of the installation screen for one mod, taken from navigation arguments, and
 * starts all loading when it is created. Interstitial state collection and last-screen analytics
 * start at once. A nested IO job then fetches the mod, waits for the remote config, raises a
 * persisted open counter, and only then starts the mod list and other-apps fetches in parallel.
 * The helpers are built with the view model itself, and fields they may use are internal or
 * @JvmField rather than private.
 */
package com.fensalio.furniture.mods.presentation.installation

import ad.nav.GeneralAdManager
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.ModsRepo
import app.ad.interstitial.InterstitialAdController
import app.installation.CollectInterstitialState
import app.installation.FetchMod
import app.installation.FetchMods
import app.installation.FetchOtherApps
import app.installation.InstallationEvent
import app.installation.InstallationState
import app.installation.SendLastScreenAnalytics
import app.installation.SendReturnAnalytics
import app.mods.data.DownloadFile
import app.mods.data.Mod
import com.fensalio.furniture.mods.domain.RemoteConfigJson
import com.yandex.metrica.YandexMetrica
import config.PrefsStore
import config.RemoteConfigRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import app.review.usecase.ReviewLoadUseCase
import app.review.usecase.ReviewSubmitUseCase
import interstitial.LoadInterstitialAdUseCase

class InstallationViewModel(
    internal val remoteConfigRepo: RemoteConfigRepo,
    internal val modsRepo: ModsRepo,
    internal val prefs: PrefsStore,
    internal val savedStateHandle: SavedStateHandle,
    reviewSubmitUseCase: ReviewSubmitUseCase,
    reviewLoadUseCase: ReviewLoadUseCase,
    internal val interstitialAdController: InterstitialAdController,
    private val generalAdManager: GeneralAdManager,
    private val loadInterstitialAd: LoadInterstitialAdUseCase,
) : ViewModel(), ContainerHost<InstallationState, InstallationEvent> {
    override val container = container<InstallationState, InstallationEvent>(InstallationState())
    /**
     * Both ids and the page key come from saved state and are null when the argument was not
     * passed.
     */
    internal var modId = savedStateHandle.get<String>("modId")
    internal var addonId = savedStateHandle.get<String>("addonId")
    @JvmField var modPageKey = savedStateHandle.get<Int>("modPageKey")
    /**
     * Computed once, at construction. A null key counts as page 1, giving (1 + 1) * 5 - 1 = 9. A
     * key of 3 gives (3 + 1) * 5 - 1 = 19.
     */
    internal val pageLimit = ((modPageKey ?: 1) + 1) * 5 - 1
    internal var loaded = false

    /**
     * Assigned only after getConfig returns, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var remoteConfig: RemoteConfigJson
    @JvmField var addonFile: DownloadFile? = null
    @JvmField var mod: Mod? = null

    init {
        // Runs on Dispatchers.Default until viewModelScope is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.Default) {
            CollectInterstitialState(this@InstallationViewModel).collect()
        }

        // The analytics object itself is the coroutine body, so it must implement the suspend
        // CoroutineScope receiver function type, or the cast throws.
        viewModelScope.launch(Dispatchers.IO, block = SendLastScreenAnalytics(null) as suspend CoroutineScope.() -> Unit)

        viewModelScope.launch(Dispatchers.IO) {
            // Launched as a sibling so that fetching the mod does not wait for the remote config
            // below.
            viewModelScope.launch(Dispatchers.IO) {
                FetchMod(this@InstallationViewModel).fetch()
            }

            remoteConfig = remoteConfigRepo.getConfig()

            // Persisted counter of how often this screen was opened
            val installationOpened = prefs.getPrefs().getInt("install", 0)
            // The androidx edit extension applies the change asynchronously by default. A first
            // visit stores 1.
            prefs.getPrefs().edit {
                putInt("install", installationOpened + 1)
            }

            // Started only after remoteConfig is assigned, so both fetches may read it safely.
            viewModelScope.launch(Dispatchers.IO) {
                fetchMods()
            }
            viewModelScope.launch(Dispatchers.IO) {
                FetchOtherApps(this@InstallationViewModel).fetch()
            }
        }
    }

    private suspend fun fetchMods() {
        FetchMods(this).fetch()
    }

    /** Loads an interstitial when the next forward navigation would show one. */
    internal suspend fun loadAdsInBackground() {
        if (generalAdManager.isInterstitialAdWillBeShown()) loadInterstitialAd(LoadInterstitialAdUseCase.Params())
    }

    /**
     * Returns the Job of the analytics coroutine, which is built with this view model.
     */
    fun returnWithResult() =
        viewModelScope.launch(Dispatchers.IO, block = SendReturnAnalytics(this, null) as suspend CoroutineScope.() -> Unit)

    fun sendMoreAddonsButtonAnalytics(place: String) =
        viewModelScope.launch(Dispatchers.IO) {
            YandexMetrica.reportEvent("More Addons", mapOf<String, Any>("place" to place))
        }
}
