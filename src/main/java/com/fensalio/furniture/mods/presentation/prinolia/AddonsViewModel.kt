/*
 * Backs an addons screen through an Orbit container that holds AddonsState and posts PrinoLiaEvent
 * side effects. On creation it starts the native-ad, reward-ad and mod-fetch loaders and bumps an
 * open counter in prefs. shouldShowRewardAd decides from remote config and stored counters whether
 * a reward ad is due, and onRewarded runs the mod fetch again. startDownloadingAddon finds a file
 * among the current download button states, downloads it through ModsRepo and passes each
 * DownloadState, with the file and its list index, to a matching handler coroutine.
 */
package com.fensalio.furniture.mods.presentation.prinolia

import interstitial.LoadInterstitialAdUseCase
import prinolia.tasks.PrinoLiaEvent
import prinolia.tasks.AddonsState
import prinolia.tasks.DownloadingStateCoroutine
import prinolia.tasks.FetchModCoroutine
import prinolia.tasks.HandleFailedFileDownloadState
import prinolia.tasks.HandleFinishedDownloadState
import app.desc.jobs.TryLoadNextNativeAd
import prinolia.tasks.LoadRewardAd
import ad.nav.GeneralAdManager
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.PrefsStore
import config.RemoteConfigRepo
import app.mods.data.DownloadState
import app.mods.data.Mod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.download.ModsRepo
import ads.nativead.NativeAdHandler
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container
import reward.OnRewardedListener
import app.reward.usecase.LoadRewardAdUseCase

class AddonsViewModel(
    internal val loadRewardAd: LoadRewardAdUseCase,
    private val loadInterstitialAd: LoadInterstitialAdUseCase,
    internal val modsRepo: ModsRepo,
    internal val remoteConfigRepo: RemoteConfigRepo,
    internal val generalAdManager: GeneralAdManager,
    internal val nativeAdHandler: NativeAdHandler,
    internal val prefs: PrefsStore,
    savedStateHandle: SavedStateHandle
) : ContainerHost<AddonsState, PrinoLiaEvent>, OnRewardedListener, ViewModel() {

    override val container = container<AddonsState, PrinoLiaEvent>(AddonsState())
    /**
     * A missing "modId" entry in the saved state yields an empty string rather than null.
     */
    val modId: String = savedStateHandle.get<String>("modId") ?: ""
    @JvmField var mod: Mod? = null
    internal var pendingAddonId: String? = null
    private var isDownloading = false

    init {
        // These three loaders run concurrently and none waits for another, so their completion
        // order is not fixed.
        viewModelScope.launch(Dispatchers.Main) { TryLoadNextNativeAd(remoteConfigRepo, nativeAdHandler, "DialogFilesToFinish") }
        viewModelScope.launch(Dispatchers.IO) { LoadRewardAd(this@AddonsViewModel)() }
        viewModelScope.launch(Dispatchers.IO) { FetchModCoroutine(this@AddonsViewModel) }

        // Counts how often this screen has been opened
        prefs.run {
            // The count is read with a default of 0 and written back plus one, so a stored 3
            // becomes 4 and a first open stores 1.
            val filesOpened = getPrefs().getInt("files", 0)
            getPrefs().edit { putInt("files", filesOpened + 1) }
        }
    }

    internal suspend fun shouldShowRewardAd(): Boolean {
        val config = remoteConfigRepo.getConfig()
        val startApp = config.start_app_for_reward
        val addonsReward = config.files_count_for_reward
        val rewardAd = config.reward_ad

        // Checks run top to bottom and the first match returns false. With start_app_for_reward 3
        // and the app opened twice, the result is false whatever else holds. Once all gates pass,
        // 5 installed files against files_count_for_reward 5 gives true.
        return when {
            startApp > prefs.getAppTimesOpened() -> false

            !rewardAd -> false

            !generalAdManager.canRewardBeShown() -> false

            else -> prefs.getPrefs().getInt("filesInstalled", 0) >= addonsReward
        }
    }

    /**
     * A granted reward reloads the mod on the IO dispatcher, so the state is rebuilt after the
     * reward.
     */
    override fun onRewarded() {
        viewModelScope.launch(Dispatchers.IO) { FetchModCoroutine(this@AddonsViewModel) }
    }

    fun startDownloadingAddon(id: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val addons = container.stateFlow.value.downloadButtonStates
        // The id must be present in the current state. The index found here goes to every handler
        // below so that each one updates the same entry.
        val index = addons.indexOfFirst { it.file.id == id }
        val file = addons[index].file
        val result = modsRepo.downloadFile(file)
        // A failed download call posts Dismiss (the error toast) and returns before any state is collected.
        if (result.exceptionOrNull() != null) {
            intent { postSideEffect(PrinoLiaEvent.Dismiss.INSTANCE) }
            return@launch
        }
        // Each download update is handled in its own coroutine
        result.getOrNull()?.collect { state ->
            when (state) {
                is DownloadState.Progress -> viewModelScope.launch(Dispatchers.IO) { DownloadingStateCoroutine(this@AddonsViewModel, file, state.progress, index) }
                is DownloadState.Failed -> viewModelScope.launch(Dispatchers.IO) { HandleFailedFileDownloadState(state.error, this@AddonsViewModel, file, index)() }
                is DownloadState.Finished -> viewModelScope.launch(Dispatchers.IO) { HandleFinishedDownloadState(this@AddonsViewModel, file, state.filePath, index)() }
            }
        }
    }
}
