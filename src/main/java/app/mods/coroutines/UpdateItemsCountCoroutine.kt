package app.mods.coroutines

import kotlinx.coroutines.flow.FlowCollector

/**
 * Only mode 0 emits Download. Every other value, including negatives, emits Desc.
 */
internal suspend fun FlowCollector<ModsNavEvent>.updateItemsCount(mode: Int) {
    if (mode == 0) {
        emit(ModsNavEvent.Download)
    } else {
        emit(ModsNavEvent.Desc)
    }
}
