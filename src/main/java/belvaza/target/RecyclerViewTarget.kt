/*
 * Skeleton target with no backing view: display shows the skeleton, getView always returns null,
 * and the lifecycle callbacks do nothing; all are final.
 */
package belvaza.target

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.shimmer.SkeletonLayout

open class RecyclerViewTarget: ViewTarget<View>, DefaultLifecycleObserver {
    final override fun display(skeleton: SkeletonLayout) {
        skeleton.showSkeleton()
    }

    final override fun getView(): View? = null

    final override fun onStart(owner: LifecycleOwner) { }

    final override fun onStop(owner: LifecycleOwner) { }
}
