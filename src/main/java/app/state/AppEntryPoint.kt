/*
 * Implemented by the singleton component, whose base class lists this interface.
 */
package app.state

import app.download.ModsPagingSource
import config.PrefsStore

/**
 * Exposes the PrefsStore and a new ModsPagingSource.
 */
interface AppEntryPoint {
    val prefsStore: PrefsStore
    val modsPagingSource: ModsPagingSource
}
