package views

import android.view.View

/** Click listeners of plain views. */
object ViewClicks {
    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }
}
