package com.ixtebex.themes

import android.content.Context

/** A photo theme whose image was downloaded into the themes directory under imageFileName. */
data class DownloadedPhotoTheme(
    override val id: String,
    @JvmField val imageFileName: String,
    override val alpha: Float,
    val navBarColor: Int,
    val topSectionColor: Int,
) : PhotoTheme() {

    override val type: String = "downloaded"

    override val extraData: String = imageFileName

    override val fileName: String get() = imageFileName

    override fun resolveNavBarColor(context: Context): Int = navBarColor

    override fun resolveTopSectionColor(context: Context): Int = topSectionColor
}
