package app.mods.coroutines

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Only mode 0 emits Download. Every other value, including negatives, emits Desc.
 */
internal suspend fun SimpleSyntax<ModsState, ModsNavEvent>.updateItemsCount(mode: Int) {
    if (mode == 0) {
        postSideEffect(ModsNavEvent.Download.INSTANCE)
    } else {
        postSideEffect(ModsNavEvent.Desc.INSTANCE)
    }
}
