package app.theme

/**
 * Colour mode of the promoted-tiles panel. [value] is what the per-package preference
 * last_selected_theme_mode_<package> stores.
 */
enum class ThemeMode(val value: Int) {
    LIGHT(0),
    DARK(1),
    FOLLOW_SYSTEM(2),
    FOLLOW_KEYBOARD(3)
}
