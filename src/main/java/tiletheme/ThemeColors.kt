package tiletheme

/**
 * Colours of the promoted tiles, the pill row and their header, all worked out from the theme's
 * background ([backgroundColor]) and its text colour.
 */
interface ThemeColors {
    fun textColor(): Int

    fun backgroundColor(): Int

    fun cardBackgroundColor(): Int = backgroundColor()

    fun dividerColor(): Int = ThemeStyle.withAlpha(textColor(), 0.12f)

    fun pillBackground(): Int = ThemeStyle.withAlpha(textColor(), 0.08f)

    fun strokeColor(): Int = ThemeStyle.withAlpha(textColor(), 0.2f)

    fun rippleColor(): Int = ThemeStyle.withAlpha(textColor(), 0.16f)
}
