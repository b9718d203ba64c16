/*
 * Holds a user-defined photo theme whose navigation bar and top section colors come straight from
 * stored fields; the passed Context is not used to resolve them.
 */
package com.ixtebex.themes

import android.content.Context

data class CustomPhotoTheme(
    override val id: String,
    override val left: Int,
    override val top: Int,
    override val right: Int,
    override val bottom: Int,
    override val alpha: Float,
    val navBarColor: Int,
    val topSectionColor: Int,
    val blurRadius: Int,
    @JvmField val imageColor: Int,
) : PhotoTheme() {

    /**
     * Fixed type tag that marks this theme kind among the PhotoTheme subclasses.
     */
    override val type: String = "custom"

    override val extraData: String = ""

    override fun resolveNavBarColor(context: Context): Int {
        return navBarColor
    }

    override fun resolveTopSectionColor(context: Context): Int {
        return topSectionColor
    }
}
