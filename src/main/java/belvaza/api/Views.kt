/*
 * Skeleton state lives in the wrapping layout, so each function finds it through the view's
 * parent. Loading creates the wrapper on first use and then shows the skeleton. Hiding asks any
 * SkeletonLayout parent to show its content.
 */
package belvaza.api

import android.view.View
import android.widget.TextView
import app.shimmer.SimpleViewAttributes
import app.shimmer.SkeletonLayout
import app.shimmer.TextSkeletonLayout
import app.shimmer.TextViewAttributes
import app.shimmer.ViewSkeletonLayout
import app.views.SkeletonWrapper
import com.facebook.shimmer.Shimmer

/** Light grey placeholder bars with 4dp corners and 4dp between text lines, shimmering. */
private const val SKELETON_COLOR = 0xFFE0E0E0.toInt()
private const val RADIUS_DP = 4f
private const val LINE_SPACING_DP = 4f

/**
 * Converts dp to px with the screen density; for example, 4 dp at density 2.75 is 11 px.
 */
private fun View.dp(value: Float) = value * resources.displayMetrics.density

/**
 * Covers this view with a skeleton until [hideSkeleton]. The first call puts the view inside a
 * [ViewSkeletonLayout] that takes its place; later calls reuse it.
 */
fun View.loadSkeleton() {
    val skeleton = parent as? ViewSkeletonLayout ?: SkeletonWrapper.createSkeleton(
        this,
        SimpleViewAttributes(SKELETON_COLOR, dp(RADIUS_DP), true, Shimmer.AlphaHighlightBuilder().build(), dp(LINE_SPACING_DP))
    )
    skeleton.showSkeleton()
}

/**
 * Like [View.loadSkeleton], and the text shows [length] random characters meanwhile; the text it
 * had comes back on [hideSkeleton].
 */
fun TextView.loadSkeleton(length: Int) {
    // Unlike View.loadSkeleton, this wraps without attributes and sets them below.
    val skeleton = parent as? TextSkeletonLayout ?: SkeletonWrapper.wrap(this, TextSkeletonLayout(context))
    // Attributes are set only while no skeleton is shown, so a repeat call during loading keeps
    // the first call's length.
    if (!skeleton.skeletonShown) {
        skeleton.setAttributes(
            TextViewAttributes(this, SKELETON_COLOR, dp(RADIUS_DP), true, Shimmer.AlphaHighlightBuilder().build(), dp(LINE_SPACING_DP), length)
        )
    }
    skeleton.showSkeleton()
}

/** Shows the content again if a skeleton covers this view; otherwise does nothing. */
fun View.hideSkeleton() {
    (parent as? SkeletonLayout)?.showContent()
}
