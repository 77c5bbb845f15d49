/*
 * Two View helpers: show sets VISIBLE, and onClick installs ClickTimeoutListener with the view, a
 * main-looper Handler and a 500 ms window.
 */
package util

import android.os.Handler
import android.os.Looper
import android.view.View
import app.navigation.ClickTimeoutListener

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Runs [action] on a click and ignores further clicks on this view for half a second.
 */
fun View.onClick(action: () -> Unit) {
    setOnClickListener(ClickTimeoutListener(action, this, Handler(Looper.getMainLooper()), 500L))
}
