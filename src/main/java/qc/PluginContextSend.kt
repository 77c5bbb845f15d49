package qc

/**
 * Forwards the intent with send, which may suspend the caller.
 */
internal suspend fun RealContainer<Any?, Any?>.sendIntent(intent: Any?) { h.send(intent) }
