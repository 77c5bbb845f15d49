/*
 * Computes the age as the current calendar year minus the chosen birth year, saves it in the
 * background and posts it as a side effect.
 */
package app.splash.age

import androidx.lifecycle.viewModelScope
import com.fensalio.furniture.mods.presentation.splash.dialogs.AgeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import java.util.Calendar

class SendUserAge(private val viewModel: AgeViewModel, private val birthYear: Int) {

    suspend operator fun invoke() {
        val currentYear = viewModel.calendar.get(Calendar.YEAR)
        val age = currentYear - birthYear
        // Saving runs in a separate coroutine, so the event below is posted without waiting for
        // the save to finish.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            SaveAgeCoroutine(viewModel, age).invoke()
        }
        val event = AgeEvent.SendUserAgeEvent(age)
        viewModel.intent {
            postSideEffect(event)
        }
    }
}
