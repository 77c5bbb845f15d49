package com.fensalio.furniture.mods.presentation.splash.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.splash.age.AgeEvent
import app.splash.age.AgeState
import config.PrefsStore
import config.RemoteConfigRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container
import java.util.Calendar
import java.util.Date

class AgeViewModel(private val remoteConfigRepo: RemoteConfigRepo, private val prefs: PrefsStore) : ViewModel(), ContainerHost<AgeState, AgeEvent> {

    override val container: Container<AgeState, AgeEvent> = container(AgeState())
    private var pendingJob: Job? = null
    private var selectorAnimationJob: Job? = null
    private val calendar = Calendar.getInstance().apply {
        time = Date()
    }

    init {
        viewModelScope.launch(Dispatchers.Main) {

        }
    }


    fun openPolicy(policyType: Int) = viewModelScope.launch(Dispatchers.Default) {

    }

    fun showSelectorAnimationWithDelay() {
        // Restarting cancels any earlier countdown, so repeated calls post a single event, 3000 ms
        // after the latest call.
        if (selectorAnimationJob?.isActive == true)
            selectorAnimationJob?.cancel()
        selectorAnimationJob = viewModelScope.launch(Dispatchers.Default) {
            // Cancelling during this wait drops the event; viewModelScope also cancels it when the
            // ViewModel is cleared.
            delay(3000)
            intent {
                postSideEffect(AgeEvent.ShowSelectorAnimation)
            }
        }
    }
}
