/*
 * Returns a copy of the current SplashState with isShowed set to true, leaving its other fields
 * unchanged.
 */
package q7

import com.fensalio.furniture.mods.presentation.splash.SplashState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SplashInitReducer : (SimpleContext<SplashState>) -> SplashState {
    override fun invoke(context: SimpleContext<SplashState>): SplashState {
        return context.state.copy(isShowed = true)
    }
}
