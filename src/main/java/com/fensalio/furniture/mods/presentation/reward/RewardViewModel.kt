/*
 * Backs the reward dialog and reads the mod and addon ids from the saved navigation state. It
 * holds an Orbit container of RewardState with DialogSideEffect events. On creation it loads addon
 * data on the IO dispatcher, but only when an addon id is present.
 */
package com.fensalio.furniture.mods.presentation.reward

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ad.nav.GeneralAdManager
import config.PrefsStore
import config.RemoteConfigRepo
import app.download.ModsRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import app.reward.presentation.DialogSideEffect
import app.reward.presentation.fetchAddonCoroutine
import app.reward.usecase.ShowRewardAdUseCase

class RewardViewModel @Inject constructor(
    internal val showRewardAdUseCase: ShowRewardAdUseCase,
    @JvmField val generalAdManager: GeneralAdManager,
    internal val modsRepo: ModsRepo,
    internal val prefs: PrefsStore,
    internal val remoteConfigRepo: RemoteConfigRepo,
    savedStateHandle: SavedStateHandle,

    ): ViewModel(), ContainerHost<RewardState, DialogSideEffect> {

    override val container = container<RewardState, DialogSideEffect>(RewardState())

    var isLoading = false

    /**
     * Both ids are null when the saved state has no entry under that key.
     */
    val modId = savedStateHandle.get<String>("modId")
    val addonId = savedStateHandle.get<String>("addonId")

    init {

        // When addonId is null, fetchAddonCoroutine is never called. Otherwise the whole ViewModel
        // is passed to it.
        viewModelScope.launch(Dispatchers.IO) { addonId?.let { fetchAddonCoroutine(this@RewardViewModel) } }

    }

}
