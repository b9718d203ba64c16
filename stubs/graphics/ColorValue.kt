// Stands for Compose ui-graphics' Color (a value class Java can't name) as the home screen's bottom
// bar reads and mixes packed colour values: a boxed colour's value, fixed colours, alpha,
// compositeOver and luminance. Hands on to the library.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

object ColorValue {
    @JvmField
    val TRANSPARENT: Long = Color.Transparent.value.toLong()

    @JvmField
    val BLACK: Long = Color.Black.value.toLong()

    @JvmStatic
    fun valueOf(color: Any?): Long = (color as Color).value.toLong()

    @JvmStatic
    fun alphaOf(color: Long): Float = Color(color.toULong()).alpha

    @JvmStatic
    fun compositeOver(color: Long, background: Long): Long =
        Color(color.toULong()).compositeOver(Color(background.toULong())).value.toLong()

    @JvmStatic
    fun luminance(color: Long): Float = Color(color.toULong()).luminance()
}
