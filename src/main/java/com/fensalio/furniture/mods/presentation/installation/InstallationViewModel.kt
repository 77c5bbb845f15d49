package com.fensalio.furniture.mods.presentation.installation

import ad.nav.GeneralAdManager
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.ModsRepo
import app.installation.InstallationEvent
import app.installation.InstallationState
import app.mods.data.Mod
import app.mods.data.RewardAdApi
import com.fensalio.furniture.mods.domain.RemoteConfigJson
import com.yandex.metrica.YandexMetrica
import config.PrefsStore
import config.RemoteConfigRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import app.review.usecase.ReviewLoadUseCase
import app.review.usecase.ReviewSubmitUseCase
import usecase.AddonsStateUseCase
import interstitial.LoadInterstitialAdUseCase
import usecase.ModsAdsRepository

internal class InstallationViewModel(
    private val remoteConfigRepo: RemoteConfigRepo,
    private val modsRepo: ModsRepo,
    private val prefs: PrefsStore,
    private val savedStateHandle: SavedStateHandle,
    reviewSubmitUseCase: ReviewSubmitUseCase,
    reviewLoadUseCase: ReviewLoadUseCase,
    private val modsAdsState: ModsAdsRepository,
    private val generalAdManager: GeneralAdManager,
    private val modsRepoState: LoadInterstitialAdUseCase,
    private val addonsState: AddonsStateUseCase,
) : ViewModel(), ContainerHost<InstallationState, InstallationEvent> {
    override val container = container<InstallationState, InstallationEvent>(InstallationState())
    /**
     * Navigation arguments; each is null when the caller did not pass it.
     */
    private var modId = savedStateHandle.get<String>("modId")
    private var addonId = savedStateHandle.get<String>("addonId")
    private var modPageKey = savedStateHandle.get<Int>("modPageKey")
    /**
     * A missing key counts as 1 here: key 2 gives (2 + 1) * 5 - 1 = 14, and null gives 9.
     */
    private val pageLimit = ((modPageKey ?: 1) + 1) * 5 - 1
    private var loaded = false

    private lateinit var remoteConfig: RemoteConfigJson
    private lateinit var adsConfig: RewardAdApi
    private lateinit var installConfig: Mod

    init {
        viewModelScope.launch(Dispatchers.Default) {
            collectInterstitialState()
        }

        viewModelScope.launch {
            collectStateChanges()
        }

        viewModelScope.launch(Dispatchers.IO) {
            collectAddonsState()
        }

        viewModelScope.launch(Dispatchers.IO) {
            sendLastScreenAnalytics()
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Child launch, so the single mod loads without waiting for the remote config.
            viewModelScope.launch(Dispatchers.IO) {
                fetchMod()
            }

            // Reading remoteConfig before this assignment finishes throws
            // UninitializedPropertyAccessException.
            remoteConfig = remoteConfigRepo.getConfig()

            // Persisted counter of how often this screen was opened
            val installs = prefs.getPrefs().getInt("install", 0)
            prefs.getPrefs().edit {
                putInt("install", installs + 1)
            }

            // These loads start only after the config is read and the open counter is stored.
            viewModelScope.launch(Dispatchers.IO) {
                fetchMods()
            }
            viewModelScope.launch(Dispatchers.IO) {
                fetchOtherApps()
            }
        }
    }

    private suspend fun fetchMods() {
        // Throws NullPointerException when no "modId" argument was passed; a missing page key
        // means page 0.
        modsRepo.fetchRMods(
            page = modPageKey ?: 0,
            modId = modId!!,
        )
    }

    /**
     * Returns the Job, so callers may join or cancel the report.
     */
    fun sendMoreAddonsButtonAnalytics(place: String) =
        viewModelScope.launch(Dispatchers.IO) {
            YandexMetrica.reportEvent("More Addons", place)
        }
}
