package com.ixtebex.themes

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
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
) : Theme(), Parcelable {

    override val type: String = "custom"

    override val extraData: String = ""

    /**
     * Both colors are fixed when the theme is created, so these resolvers ignore the context and
     * return the stored values.
     */
    override fun resolveNavBarColor(context: Context): Int {
        return navBarColor
    }

    override fun resolveTopSectionColor(context: Context): Int {
        return topSectionColor
    }
}
