/*
 * Wraps a given view as a skeleton target; display shows the skeleton, getView returns that view,
 * and the final lifecycle callbacks do nothing, so subclasses cannot change them.
 */
package belvaza.target

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.shimmer.SkeletonLayout

open class SimpleViewTarget(
    private val view: View
) : ViewTarget<View>, DefaultLifecycleObserver {
    final override fun display(skeleton: SkeletonLayout) {
        skeleton.showSkeleton()
    }

    final override fun getView(): View = view

    final override fun onStart(owner: LifecycleOwner) { }

    final override fun onStop(owner: LifecycleOwner) { }
}
