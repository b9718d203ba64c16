// Stands for Compose ui-graphics' Color as the code uses it on packed color values: a color with
// another alpha, the white of a ring and black.
package graphics

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmField
    val RING: Long = Color.White.value.toLong()

    @JvmField
    val BLACK: Long = Color.Black.value.toLong()

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
