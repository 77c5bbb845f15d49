/*
 * Cancels the job when the lifecycle is destroyed; dispose unregisters this delegate and also the
 * dispatcher when it observes the lifecycle.
 */
package belvaza.memory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

/** A request delegate that cancels its [job] when the lifecycle is destroyed. */
class BaseRequestDelegate(private val lifecycle: Lifecycle, private val dispatcher: CoroutineDispatcher, private val job: Job) :
    SkeletonDelegate() {

    override fun dispose() {
        if (dispatcher is LifecycleObserver) lifecycle.removeObserver(dispatcher)
        lifecycle.removeObserver(this)
    }

    /**
     * Only cancels the job; observers stay registered until dispose runs.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
    }
}
