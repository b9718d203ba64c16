package keyboard

import android.view.ContextThemeWrapper
import com.ixtebex.settings.AppSettings

/**
 * Colours of the keyboard theme in use (AppSettings.currentTheme()): its background, from the
 * style the input view is inflated with, and its key colour, the colour the theme picker shows
 * for it (none for themes without one).
 */
object KeyboardTheme {
    /** One colour of the theme. */
    class ThemeColor(val color: Int)

    val background: ThemeColor
        get() {
            val themed = ContextThemeWrapper(AppSettings.context, AppSettings.currentTheme().styleRes)
            val attrs = themed.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
            try {
                return ThemeColor(attrs.getColor(0, 0))
            } finally {
                attrs.recycle()
            }
        }

    val keyColor: ThemeColor?
        get() {
            val colorRes = AppSettings.currentTheme().colorRes
            return if (colorRes == 0) null else ThemeColor(AppSettings.context.getColor(colorRes))
        }
}
