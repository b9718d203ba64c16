package com.ixtebex.vellabex

/** Colours of the pill row of a tiles response, as colour strings; null keeps the theme's colour. */
data class TilePillStyle(
    @JvmField val color: String? = null,
    @JvmField val bgColor: String? = null,
    @JvmField val selectedColor: String? = null,
    @JvmField val outlineColor: String? = null,
    @JvmField val selectedOutlineColor: String? = null,
    @JvmField val closeColor: String? = null
)
