package tiletheme

/**
 * The tiles theme that follows the keyboard: the background is the keyboard's key colour (the
 * light base when the theme has none), the text contrasts with it.
 */
class FollowKeyboardTheme(keyColor: Int?) : ThemeColors {
    private val baseColor: Int = keyColor ?: ThemeStyle.LIGHT_BASE

    override fun textColor(): Int = ThemeStyle.textOn(baseColor)

    override fun backgroundColor(): Int = baseColor
}
