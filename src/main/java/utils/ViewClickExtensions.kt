package utils

import android.view.View

/** The view's click listener, set in one call (ViewUtils.setClickListener from Kotlin). */
fun View.setClickListener(listener: View.OnClickListener?) {
    ViewUtils.setClickListener(this, listener)
}
