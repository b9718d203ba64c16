package com.ixtebex.themes

import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.settings.AppSettings
import themestore.ThemeFiles

/** The keyboard themes the picker offers, and the user's own photo themes. */
object ThemeRepository {
    /** The theme a new install starts with. */
    @JvmStatic
    val defaultTheme: KeyboardTheme
        get() = ThemeFiles.builtInThemes[0]

    @JvmStatic
    val defaultThemes: List<KeyboardTheme> = ThemeFiles.builtInThemes

    private val colorThemeCategories = listOf(
        ThemeCategory("Blue", listOf(
            ColorTheme("color_blue_dark", false, R.color.themes_blue_dark),
            ColorTheme("color_blue_light", true, R.color.themes_blue_light))),
        ThemeCategory("Green", listOf(
            ColorTheme("color_green_dark", false, R.color.themes_green_dark),
            ColorTheme("color_green_light", true, R.color.themes_green_light))),
        ThemeCategory("Purple", listOf(
            ColorTheme("color_purple_dark", false, R.color.themes_purple_dark),
            ColorTheme("color_purple_light", true, R.color.themes_purple_light))),
    )

    private val highContrastThemes = listOf(
        ColorTheme("high_contrast_dark", false, R.color.themes_high_contrast_dark),
        ColorTheme("high_contrast_light", true, R.color.themes_high_contrast_light),
    )

    /** Every theme that ships with the app. */
    @JvmStatic
    val themes: List<KeyboardTheme> =
        defaultThemes + colorThemeCategories.flatMap { it.allThemes } + highContrastThemes

    @JvmStatic
    fun getColorThemeCategories(): List<ThemeCategory> = colorThemeCategories

    /** No effect themes ship with this build. */
    @JvmStatic
    fun getEffectThemes(): List<EffectTheme> = emptyList()

    @JvmStatic
    fun getHighContrastThemes(): List<KeyboardTheme> = highContrastThemes

    /** The user's photo themes: one for each photo kept in ThemeStorage's directory. */
    @JvmStatic
    fun myThemes(): List<KeyboardTheme> {
        val dir = ThemeStorage.getCustomThemeImage(AppSettings.context, "_").parentFile!!
        return (dir.listFiles() ?: emptyArray()).filter { it.name.endsWith(".jpg") }.sortedBy { it.name }.map {
            CustomPhotoTheme(it.name.removeSuffix(".jpg"), 0, 0, 0, 0, 0.3f, 0xFF000000.toInt(), -1, 0, 0xFF000000.toInt())
        }
    }
}
