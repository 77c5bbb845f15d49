/*
 * Dispatcher that forwards blocks to a delegate while its lifecycle is started and queues them
 * otherwise; onStart and onStop flip the started flag, and onStart drains the queue in arrival
 * order.
 */
package belvaza.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import java.util.ArrayDeque
import kotlin.coroutines.CoroutineContext

/** Holds dispatched blocks while the lifecycle is stopped and hands them to [delegate] once it starts. */
internal class LifecycleCoroutineDispatcher constructor(
    private val delegate: CoroutineDispatcher,
    private var started: Boolean,
) : CoroutineDispatcher(), DefaultLifecycleObserver {

    private val pendingTasks = ArrayDeque<Pair<CoroutineContext, Runnable>>()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (started) {
            delegate.dispatch(context, block)
        } else {
            pendingTasks.offer(context to block)
        }
    }

    /**
     * Blocks that the delegate says need no dispatch skip dispatch and are never held back.
     */
    override fun isDispatchNeeded(context: CoroutineContext) = delegate.isDispatchNeeded(context)

    override fun onStart(owner: LifecycleOwner) {
        // Set before draining so blocks dispatched meanwhile go straight to the delegate.
        started = true

        if (pendingTasks.isNotEmpty()) {
            val iterator = pendingTasks.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Removed first so each task is forwarded once.
                iterator.remove()
                delegate.dispatch(next.first, next.second)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
    }

    companion object
}
