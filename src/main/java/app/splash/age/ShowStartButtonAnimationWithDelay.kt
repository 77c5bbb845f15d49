/*
 * Waits three seconds, then posts the skip event; because delay suspends, the caller's coroutine
 * is held for that whole time.
 */
package app.splash.age

import com.fensalio.furniture.mods.presentation.splash.dialogs.AgeViewModel
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class ShowStartButtonAnimationWithDelay(private val viewModel: AgeViewModel) {
    suspend operator fun invoke() {
        delay(3000)
        viewModel.intent {
            postSideEffect(AgeEvent.SkipEvent.INSTANCE)
        }
    }
}
