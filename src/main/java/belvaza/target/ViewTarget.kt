/*
 * Displays a SkeletonLayout and returns the targeted view, which may be null.
 */
package belvaza.target

import android.view.View
import app.shimmer.SkeletonLayout

/** Where a skeleton request shows its skeleton. */
interface ViewTarget<T : View> {
    fun display(skeleton: SkeletonLayout)

    fun getView(): T?
}
