package app.theme

/** The keyboard's theme colours, under the name the sticker preview gives them. */
typealias ThemeColors = theme.ThemeColors
