package com.ixtebex.themes

import android.content.Context
import com.clusterdev.malayalamkeyboard.R

/**
 * A keyboard theme: the input view is inflated with its style, and the service colours the
 * navigation bar with it.
 */
abstract class KeyboardTheme {
    abstract val id: String

    /** The kind of theme, stored together with its id. */
    abstract val type: String

    abstract val extraData: String

    /** Light themes draw dark keys and icons on a light background. */
    open fun isLight(): Boolean = false

    abstract fun resolveNavBarColor(context: Context): Int

    /** The colour the theme picker shows for the theme; 0 for none. */
    open val colorRes: Int get() = 0

    fun matchesId(id: String): Boolean = this.id == id

    /** The theme's name in analytics: its id. */
    fun getName(): String = id

    /** The style the input view is inflated with. */
    open val styleRes: Int
        get() = if (isLight()) R.style.KeyboardTheme_Light else R.style.KeyboardTheme_Dark
}
