package belvaza.memory

import android.view.View
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import belvaza.image.ImageLoader
import belvaza.request.RequestManager
import belvaza.target.ViewTarget

/** A request delegate that manages the source and target tied to a request. */
class ViewTargetSkeletonDelegate(
    private val imageLoader: ImageLoader,
    private val requestManager: RequestManager,
    private val viewTarget: ViewTargetDisposable,
    private val lifecycle: Lifecycle,
    private val dispatcher: CoroutineDispatcher,
    private val job: Job
) : SkeletonDelegate() {

    /** Unregister the dispatcher if it observes the lifecycle. */
    override fun dispose() {
        // Only the dispatcher is removed here; this delegate and the target stay registered until
        // clearResources.
        if (dispatcher is LifecycleObserver) {
            lifecycle.removeObserver(dispatcher)
        }
    }

    /** Cancel [job], dispose [viewTarget] and stop observing [lifecycle]. */
    fun clearResources() {
        // Cancels the job first, then releases the view target, then drops lifecycle observers.
        job.cancel()
        viewTarget.dispose()

        // Stop observing the target, if it observes the lifecycle.
        val target = requestManager.targetContainer
        // Only containers that are both a ViewTarget and an observer are unregistered; others are
        // left alone.
        if (target is ViewTarget<*> && target is LifecycleObserver) {
            lifecycle.removeObserver(target)
        }
        lifecycle.removeObserver(this)
    }

    /** Get the view for the current request, if it has been set. */
    @MainThread
    fun getTargetView(): View? {
        // Unchecked cast: any ViewTarget is read as ViewTarget<View>, and a null or other
        // container yields null.
        val target = requestManager.targetContainer as? ViewTarget<View>
        return target?.getView()
    }

    /**
     * Destroy releases everything, including this delegate's own registration.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        clearResources()
    }
}
