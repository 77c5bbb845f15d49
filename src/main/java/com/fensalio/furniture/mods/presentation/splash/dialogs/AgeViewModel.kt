/*
 * Backs the age dialog with Orbit state and events. At creation it runs CreateYearsList on the
 * main dispatcher. Its public methods pass policy navigation, the privacy check and the chosen
 * year to separate action objects. A restartable delayed job posts a close event after three
 * seconds unless stopJob cancels it first.
 */
package com.fensalio.furniture.mods.presentation.splash.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.splash.age.AgeEvent
import app.splash.age.AgeState
import app.splash.age.CreateYearsList
import app.splash.age.NavigatePolicyScreen
import app.splash.age.PrivacyIndex
import app.splash.age.SendUserAge
import app.splash.age.SetPrivacyCheck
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

class AgeViewModel(val remoteConfigRepo: RemoteConfigRepo, @JvmField val prefs: PrefsStore) : ViewModel(), ContainerHost<AgeState, AgeEvent> {

    override val container: Container<AgeState, AgeEvent> = container(AgeState())
    var startButtonAnimationJob: Job? = null
    private var selectorAnimationJob: Job? = null
    val calendar = Calendar.getInstance().apply {
        time = Date()
    }

    init {
        viewModelScope.launch(Dispatchers.Main) {
            CreateYearsList(this@AgeViewModel)()
        }
    }


    fun openPolicy(policyType: Int) = viewModelScope.launch(Dispatchers.Default) {
        // policyType is used as an index into PrivacyIndex entries, so it must be from 0 to
        // entries.size minus one, or this throws IndexOutOfBoundsException.
        NavigatePolicyScreen(this@AgeViewModel, PrivacyIndex.entries[policyType])()
    }

    fun setPrivacyCheck(checked: Boolean) = intent { SetPrivacyCheck(checked)(this) }

    fun sendUserAge(year: Int) = viewModelScope.launch(Dispatchers.Default) { SendUserAge(this@AgeViewModel, year)() }

    fun stopJob() {
        selectorAnimationJob?.cancel()
    }

    fun showSelectorAnimationWithDelay() {
        // Cancelling first keeps at most one pending timer, so repeated calls restart the
        // three-second countdown.
        if (selectorAnimationJob?.isActive == true)
            selectorAnimationJob?.cancel()
        selectorAnimationJob = viewModelScope.launch(Dispatchers.Default) {
            delay(3000)
            intent {
                postSideEffect(AgeEvent.CloseEvent.INSTANCE)
            }
        }
    }
}
