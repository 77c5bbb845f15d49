package app.state

import app.download.ModsPagingSource
import config.PrefsStore

/**
 * Exposes a PrefsStore as request and a ModsPagingSource as target state.
 */
interface RequestHandleProvider {
        val request: PrefsStore
        val targetState: ModsPagingSource
    }
