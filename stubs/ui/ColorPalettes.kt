// Stands for Compose material's Colors getters and contentColorFor (value-class members Java can't
// call) as the bottom bar's option card reads the theme's palette: packed colours. Hands on to the
// library.
package ui

import androidx.compose.material.Colors
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ColorPalettes {
    @JvmStatic
    fun primary(colors: Colors): Long = colors.primary.value.toLong()

    @JvmStatic
    fun surface(colors: Colors): Long = colors.surface.value.toLong()

    @JvmStatic
    fun onSurface(colors: Colors): Long = colors.onSurface.value.toLong()

    @JvmStatic
    @Composable
    fun contentColorFor(backgroundColor: Long): Long = contentColorFor(Color(backgroundColor.toULong())).value.toLong()
}
