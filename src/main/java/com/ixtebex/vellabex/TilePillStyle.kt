package com.ixtebex.vellabex

import com.squareup.moshi.JsonClass

/** Colours of the pill row of a tiles response, as colour strings; null keeps the theme's colour. */
@JsonClass(generateAdapter = true)
data class TilePillStyle(
    @JvmField val color: String? = null,
    @JvmField val bgColor: String? = null,
    @JvmField val selectedColor: String? = null,
    @JvmField val outlineColor: String? = null,
    @JvmField val selectedOutlineColor: String? = null,
    @JvmField val closeColor: String? = null
)
