package belvaza.memory

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Sealed, so subclasses must share this package and module; dispose defaults to nothing.
 */
sealed class SkeletonDelegate : DefaultLifecycleObserver {

    /** Releases the observers this delegate registered. */
    @MainThread
    open fun dispose() {}
}
