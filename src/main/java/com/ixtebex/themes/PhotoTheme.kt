package com.ixtebex.themes

import android.content.Context

/**
 * A theme whose keyboard background is a photo, under a black overlay of alpha overlay alpha.
 * Keys are drawn light on the darkened photo.
 */
abstract class PhotoTheme : KeyboardTheme() {
    /** Crop of the photo, in image pixels; 0 for a photo shown whole. */
    open val left: Int get() = 0
    open val top: Int get() = 0
    open val right: Int get() = 0
    open val bottom: Int get() = 0

    /** Alpha of the black overlay over the photo. */
    abstract val alpha: Float

    /** Colour of the band behind the top section, or -1 for none. */
    abstract fun resolveTopSectionColor(context: Context): Int

    /** The photo's id; a downloaded photo is recorded under it in downloaded_photo_themes. */
    open val photoId: String get() = fileName

    /** The file the photo is downloaded to in the themes directory. */
    open val fileName: String get() = "$id.jpg"

    /** Where the photo is downloaded from; empty for a photo that is already on the device. */
    open val url: String get() = ""

    fun getOverlayAlpha(): Float = alpha

    fun getTopColor(context: Context): Int = resolveTopSectionColor(context)
}
