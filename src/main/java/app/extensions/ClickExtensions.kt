@file:JvmName("ClickExtensions")

package app.extensions

import android.view.View

/** Runs [action] on every click of this view, replacing any earlier listener. */
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }
