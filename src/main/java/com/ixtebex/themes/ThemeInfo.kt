package com.ixtebex.themes

import android.content.Context
import android.util.TypedValue

/**
 * A theme built into the app: one of the KeyboardTheme styles, with no photo.
 */
class ThemeInfo(
    override val id: String,
    private val light: Boolean,
) : KeyboardTheme() {

    override val type: String = "builtin"

    override val extraData: String = ""

    override fun isLight(): Boolean = light

    /** The navigation bar takes the theme's background colour. */
    override fun resolveNavBarColor(context: Context): Int {
        val value = TypedValue()
        context.obtainStyledAttributes(styleRes, intArrayOf(android.R.attr.colorBackground)).apply {
            value.data = getColor(0, 0)
            recycle()
        }
        return value.data
    }
}
