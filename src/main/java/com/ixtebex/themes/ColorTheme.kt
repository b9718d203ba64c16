package com.ixtebex.themes

import android.content.Context

/** A plain-colour theme: the keyboard's light or dark style, shown in the picker by its colour. */
class ColorTheme(
    override val id: String,
    private val light: Boolean,
    override val colorRes: Int,
) : KeyboardTheme() {

    override val type: String = "color"

    override val extraData: String = ""

    override fun isLight(): Boolean = light

    override fun resolveNavBarColor(context: Context): Int = context.getColor(colorRes)
}
