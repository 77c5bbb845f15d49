/*
 * Same as SimpleViewTarget but wraps a TextView, exposed through getView as a plain View; display
 * shows the skeleton and the final lifecycle callbacks are empty.
 */
package belvaza.target

import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.shimmer.SkeletonLayout

open class TextViewTarget(
    private val view: TextView
) : ViewTarget<View>, DefaultLifecycleObserver {

    final override fun display(skeleton: SkeletonLayout) {
        skeleton.showSkeleton()
    }

    final override fun getView(): View = view

    final override fun onStart(owner: LifecycleOwner) {}

    final override fun onStop(owner: LifecycleOwner) {}
}
