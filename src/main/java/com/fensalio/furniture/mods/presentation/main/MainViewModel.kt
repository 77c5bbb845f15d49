/*
 * Exposes the main container, whose side effects MainActivity handles. It schedules the daily
 * notification work once for each view model instance.
 */
package com.fensalio.furniture.mods.presentation.main

import ad.nav.GeneralAdManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.coroutines.MainState
import app.presentation.hilt.NotificationWorkerManager
import config.PrefsStore
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import interstitial.CheckIsInterstitialAdShownUseCase

internal class MainViewModel(
    internal val generalAdManager: GeneralAdManager,
    internal val notificationWorkerManager: NotificationWorkerManager,
    internal val checkIsInterstitialAdShownUseCase: CheckIsInterstitialAdShownUseCase,
    internal val prefs: PrefsStore,
) : ViewModel(), ContainerHost<MainState, MainSideEffect> {
    override val container = container<MainState, MainSideEffect>(MainState())

    /**
     * Starts false and is not changed in this class.
     */
    internal var initialized = false

    init {
        // viewModelScope runs on the main dispatcher, and the launch is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            notificationWorkerManager.launchEveryday()
        }
    }
}
