/*
 * Provides two channel helpers: a producer-side wait that runs cleanup once the channel closes,
 * and a produce builder exposing capacity, overflow policy, start mode and a completion callback.
 */
package app.channels

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the channel is closed, then runs block; block also runs when the wait fails or is cancelled.
public suspend fun SendChannel<*>.awaitClose(block: () -> Unit) {
    // The current Job must be this channel. That holds inside a produce block because the producer
    // coroutine serves as both its Job and its SendChannel.
    if(coroutineContext[Job] !== this) throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } catch (e: Throwable) {
        block()
        // Rethrowing after cleanup keeps the cancellation or failure propagating to the caller.
        throw e
    }
    block()
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@OptIn(kotlin.experimental.ExperimentalTypeInference::class)
public fun <E> CoroutineScope.produce(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)?,
    @BuilderInference block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = newCoroutineContext(context)
    val coroutine = kotlinx.coroutines.channels.ProducerCoroutine(newContext, channel)
    if (onCompletion != null) {
        coroutine.invokeOnCompletion(handler = onCompletion)
    }
    // Start runs block with the coroutine as its ProducerScope. The completion handler is attached
    // first so it fires even if block finishes at once.
    coroutine.start(start, coroutine, block)
    return coroutine
}
