package app.mods.coroutines

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Only an item count of 0 emits ShowProgress. Every other value, including negatives, emits HideProgress.
 */
internal suspend fun SimpleSyntax<ModsState, ModsNavEvent>.updateItemsCount(itemCount: Int) {
    if (itemCount == 0) {
        postSideEffect(ModsNavEvent.ShowProgress.INSTANCE)
    } else {
        postSideEffect(ModsNavEvent.HideProgress.INSTANCE)
    }
}
