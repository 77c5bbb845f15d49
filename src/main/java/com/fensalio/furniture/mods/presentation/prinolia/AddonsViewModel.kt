package com.fensalio.furniture.mods.presentation.prinolia

import addons.AddonLocalSource
import addons.InstallStatusRepository
import interstitial.LoadInterstitialAdUseCase
import prinolia.tasks.PrinoLiaEvent
import prinolia.AddonsState
import ad.nav.GeneralAdManager
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.PrefsStore
import config.RemoteConfigRepo
import app.mods.data.DownloadFile
import app.mods.data.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.download.ModsRepo
import ads.nativead.NativeAdHandler
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container
import reward.RewardAdApi
import app.reward.usecase.RewardAdManager

class AddonsViewModel(
    private val router: RewardAdManager,
    private val loadInterstitialAd: LoadInterstitialAdUseCase,
    private val addonLocalSource: AddonLocalSource,
    private val modsRepo: ModsRepo,
    private val remoteConfigRepo: RemoteConfigRepo,
    private val generalAdManager: GeneralAdManager,
    private val nativeAdHandler: NativeAdHandler,
    private val installStatusRepository: InstallStatusRepository,
    private val prefs: PrefsStore,
    savedStateHandle: SavedStateHandle
) : ContainerHost<AddonsState, PrinoLiaEvent>, RewardAdApi, ViewModel() {

    override val container = container<AddonsState, PrinoLiaEvent>(AddonsState())
    /**
     * Falls back to "" when the navigation arguments hold no "modId" entry.
     */
    val addonId: String = savedStateHandle.get<String>("modId") ?: ""
    private var currentDownload: DownloadFile? = null
    private var pendingAddonId: String? = null
    private var isDownloading = false

    init {
        // These five loaders run concurrently and none waits for another, so their completion
        // order is not fixed.
        viewModelScope.launch(Dispatchers.Default) { loadModDetails() }
        viewModelScope.launch(Dispatchers.Main) { observeRemoteState() }
        viewModelScope.launch(Dispatchers.IO) { loadRewardAd() }
        viewModelScope.launch(Dispatchers.IO) { fetchModCoroutine() }
        viewModelScope.launch(Dispatchers.IO) { observeDownloads() }

        // Counts how often this screen has been opened
        prefs.run {
            val files = getPrefs().getInt("files", 0)
            getPrefs().edit { putInt("files", files + 1) }
        }
    }

    /**
     * True only when all the gates pass. For example, with start_app_for_reward = 3 and two app
     * opens, this is false whatever the other settings. The count compared here is
     * "filesInstalled", not the "files" open counter bumped in init.
     */
    private suspend fun shouldShowRewardAd(): Boolean {
        val config = remoteConfigRepo.getConfig()
        val startApp = config.start_app_for_reward
        val addonsReward = config.files_count_for_reward
        val rewardAd = config.reward_ad

        return when {
            // Strict comparison, so an open count equal to start_app_for_reward passes this gate.
            startApp > prefs.getAppTimesOpened() -> false

            !rewardAd -> false

            !generalAdManager.canShowReward() -> false

            else -> prefs.getPrefs().getInt("filesInstalled", 0) >= addonsReward
        }
    }

    /**
     * Rewarded callback repeats the same fetch that init starts.
     */
    override fun onRewarded() {
        viewModelScope.launch(Dispatchers.IO) { fetchModCoroutine() }
    }

    fun startDownloadingAddon(id: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val addons = container.stateFlow.value.addons
        // The index is passed to the progress, failure and success handlers so each one updates
        // the same list position.
        val index = addons.indexOfFirst { it.mod.id == id }
        val mod = addons[index].mod
        val result = modsRepo.download(mod)
        // A failed download call posts DownloadError and returns before any state is collected.
        if (result.exceptionOrNull() != null) {
            intent { postSideEffect(PrinoLiaEvent.DownloadError) }
            return@launch
        }
        // Each download update is handled in its own coroutine
        result.getOrNull()?.collect { state ->
            when (state) {
                DownloadState.Started -> viewModelScope.launch(Dispatchers.IO) { onDownloadStarted(mod) }
                is DownloadState.Progress -> viewModelScope.launch(Dispatchers.IO) { onDownloadProgress(mod, state.progress, index) }
                is DownloadState.Failure -> viewModelScope.launch(Dispatchers.IO) { onDownloadFailed(state.error, mod, index) }
                is DownloadState.Success -> viewModelScope.launch(Dispatchers.IO) { onDownloadCompleted(mod, state.path, index) }
            }
        }
    }
}
