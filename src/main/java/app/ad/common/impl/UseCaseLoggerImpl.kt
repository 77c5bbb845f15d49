/*
 * Logs a use case's throwable through Timber at error level under the caller's tag.
 */
package app.ad.common.impl

import q6.UseCaseLogger
import timber.log.Timber

class UseCaseLoggerImpl : UseCaseLogger {
    override fun log(tag: String, e: Throwable) {
        Timber.tag(tag).e(e)
    }
}
