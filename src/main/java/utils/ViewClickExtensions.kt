package utils

import android.view.View

/** The view's click listener, set in one call (ViewUtils.setClickListener from Kotlin). */
fun View.setClickListener(listener: View.OnClickListener?) {
    ViewUtils.setClickListener(this, listener)
}

/** The view's click action, a plain function (null clears it). */
fun View.setClickAction(action: (() -> Unit)?) {
    ViewUtils.setClickListener(this, if (action == null) null else View.OnClickListener { action() })
}
