package com.ixtebex.themes

import android.content.Context

/** A photo theme shown straight from its image URL. */
data class RemotePhotoTheme(
    override val id: String,
    @JvmField val imageUrl: String,
    override val alpha: Float,
    val navBarColor: Int,
    val topSectionColor: Int,
) : PhotoTheme() {

    override val type: String = "remote"

    override val extraData: String = imageUrl

    override val url: String get() = imageUrl

    override fun resolveNavBarColor(context: Context): Int = navBarColor

    override fun resolveTopSectionColor(context: Context): Int = topSectionColor
}
