package qc

/**
 * Runs the block in the caller's coroutine and returns its result.
 */
internal suspend fun invokeBlock(block: suspend () -> Any?): Any? = block()
