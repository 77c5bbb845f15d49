/*
 * Wraps a text and action pair as a ClickableSpan; onClick ignores the view and the action's
 * return value.
 */
package app.navigation

import android.text.style.ClickableSpan
import android.view.View

/** A link in a text: the pair's text is where it is set, its action runs on a tap. */
class LinkSpan(private val link: Pair<String, () -> Any>) : ClickableSpan() {
    override fun onClick(widget: View) {
        link.second()
    }
}
