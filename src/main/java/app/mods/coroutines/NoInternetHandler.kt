package app.mods.coroutines

import com.fensalio.furniture.mods.presentation.mods.ModsViewModel
import kotlinx.coroutines.sync.withLock
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun ModsViewModel.onNoInternet(syntax: SimpleSyntax<ModsState, ModsNavEvent>) {
    // The mutex makes the check and set of isRefreshing atomic, so concurrent calls post NoInternet at
    // most once.
    mutex.withLock {
        // only the first call posts the side effect
        if (!isRefreshing) {
            isRefreshing = true
            syntax.postSideEffect(ModsNavEvent.NoInternet.INSTANCE)
        }
    }
}
