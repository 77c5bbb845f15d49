package app.mods.coroutines

import com.fensalio.furniture.mods.presentation.mods.ModsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun ModsViewModel.onVersionsChanged(
    versions: List<String>,
    collector: SimpleSyntax<ModsState, ModsNavEvent>
) {
    // The state is replaced outright, not merged.
    collector.reduce { ModsState(versions) }
    // Stored as a set, so duplicate versions and their order are lost.
    prefs.run { getPrefs().edit().putStringSet("versions", versions.toSet()).apply() }
    collector.postSideEffect(ModsNavEvent.Refresh.INSTANCE)
}
