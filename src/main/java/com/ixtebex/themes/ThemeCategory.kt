package com.ixtebex.themes

/** A colour family of themes; the picker shows its variants as swatches. */
class ThemeCategory(
    val title: String,
    val allThemes: List<KeyboardTheme>,
) {
    fun matches(theme: KeyboardTheme): Boolean = allThemes.any { it.matchesId(theme.id) }

    fun contains(theme: KeyboardTheme): Boolean = matches(theme)
}
