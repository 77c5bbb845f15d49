/*
 * Puts the new versions into state, saves them to prefs, then posts Refresh.
 */
package app.mods.coroutines

import com.fensalio.furniture.mods.presentation.mods.ModsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun ModsViewModel.onVersionsChanged(
    versions: List<String>,
    syntax: SimpleSyntax<ModsState, ModsNavEvent>
) {
    syntax.reduce { ModsState(versions) }
    // Saved as a set under the versions key, so duplicates collapse and list order is not kept.
    prefs.run { getPrefs().edit().putStringSet("versions", versions.toSet()).apply() }
    syntax.postSideEffect(ModsNavEvent.Refresh.INSTANCE)
}
