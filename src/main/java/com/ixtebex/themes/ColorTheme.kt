package com.ixtebex.themes

import android.content.Context
import com.clusterdev.malayalamkeyboard.R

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

    /** The preview the high-contrast grid shows, drawn in the theme's own style. */
    val previewDrawableRes: Int get() = R.drawable.theme_color_preview
}
