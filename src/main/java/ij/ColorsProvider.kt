package ij

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import com.ixtebex.settings.AppSettings

/** The Compose colours of the keyboard's theme: light or dark as the theme the user picked. */
object ColorsProvider {
    @JvmStatic
    fun provide(): Colors = if (AppSettings.currentTheme().isLight()) lightColors() else darkColors()
}
