package com.fensalio.furniture.mods.presentation.reward

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ad.nav.GeneralAdManager
import config.PrefsStore
import config.RemoteConfigRepo
import core.createStore
import app.download.ModsRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mvi.StateContainer
import mvi.ViewModelState
import app.reward.presentation.DialogSideEffect
import app.reward.presentation.FetchAddonCoroutine
import rewardstate.Clock
import store.Store
import app.reward.usecase.ShowRewardAdUseCase2

class RewardViewModel @Inject constructor(
    private val rewardRepo: ShowRewardAdUseCase2,
    private val generalAdManager: GeneralAdManager,
    private val modsRepo: ModsRepo,
    private val prefs: PrefsStore,
    private val remoteConfigRepo: RemoteConfigRepo,
    savedStateHandle: SavedStateHandle,

    ): ViewModel(), ViewModelState<Clock, DialogSideEffect> {

    private val _state: Store<Clock, DialogSideEffect> = createStore(Clock())
    override val state: StateContainer<Clock, DialogSideEffect> get() = _state

    var isLoading = false

    /**
     * Both ids are null when the navigation arguments lack these keys.
     */
    val modId = savedStateHandle.get<String>("modId")
    val addonId = savedStateHandle.get<String>("addonId")

    init {

        // The addon fetch is skipped entirely when no addonId was passed, and it runs off the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) { addonId?.let { FetchAddonCoroutine(addonId = it) } }

    }

}
