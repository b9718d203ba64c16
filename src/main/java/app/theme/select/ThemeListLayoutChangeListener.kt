package app.theme.select

import android.view.View

/** Keeps the picked theme in sight when the theme list changes height (the keyboard or the toolbar opens). */
class ThemeListLayoutChangeListener(private val fragment: ThemeSelectFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (bottom - top != oldBottom - oldTop) fragment.scrollToSelectedTheme()
    }
}
