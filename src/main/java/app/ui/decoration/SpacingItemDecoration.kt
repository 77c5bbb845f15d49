/*
 * Sets the same four offsets on every item regardless of position, so adjacent rows are separated
 * by bottom plus top. For example, top 8 and bottom 8 leave 16 px between rows.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item of a list the same offsets (in px) on each side.
 */
class SpacingItemDecoration(private val config: Config) : RecyclerView.ItemDecoration() {

    data class Config(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(config.left, config.top, config.right, config.bottom)
    }
}
