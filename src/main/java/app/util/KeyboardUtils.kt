package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import ime.ImeUtils

/** Shows and hides the soft keyboard for the app's screens, and tells whether ours is enabled. */
object KeyboardUtils {
    @JvmStatic
    fun isKeyboardEnabled(context: Context): Boolean = ImeUtils.isEnabled(context)

    /** Focuses the field and asks for the keyboard on it; a null field does nothing. */
    @JvmStatic
    fun showKeyboard(activity: Activity, view: View?) {
        if (view == null) return
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
