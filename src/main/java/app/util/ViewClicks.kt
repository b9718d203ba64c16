package app.util

import android.view.View

/** Runs action when the view is tapped. */
fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}
