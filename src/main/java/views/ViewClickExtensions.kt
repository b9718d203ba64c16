package views

import android.view.View

/** The view's click listener, set in one call (utils.ViewUtils.setClickListener from Kotlin). */
fun View.setClickListener(listener: View.OnClickListener?) {
    setOnClickListener(listener)
}
