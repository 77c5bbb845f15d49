package q7

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object SplashInitReducer : (SimpleContext<RewardLoadCallback>) -> RewardLoadCallback {
    override fun invoke(context: SimpleContext<RewardLoadCallback>): RewardLoadCallback {
        // Only isShowed changes; every other state field is carried over unchanged.
        return context.state.copy(isShowed = true)
    }
}
