// Stands for Compose ui-text's TextStyle and ui-unit's TextUnit as the bottom bar's label builds
// and shrinks its style on packed text units (value classes Java can't name): a style of a font
// size, its font size, a copy with another, a unit's number and the arithmetic check. Hands on to
// the library.
package text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TextStyles {
    @JvmStatic
    fun of(fontSize: Long): TextStyle = TextStyle(fontSize = unit(fontSize))

    /** A style of a packed colour, a font size and a weight (the voice bar's language option). */
    @JvmStatic
    fun of(color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight): TextStyle =
        TextStyle(color = androidx.compose.ui.graphics.Color(color.toULong()), fontSize = unit(fontSize), fontWeight = fontWeight)

    @JvmStatic
    fun fontSize(style: TextStyle): Long = packed(style.fontSize)

    @JvmStatic
    fun copy(style: TextStyle, fontSize: Long): TextStyle = style.copy(fontSize = unit(fontSize))

    @JvmStatic
    fun valueOf(unit: Long): Float = Float.fromBits(unit.toInt())

    @JvmStatic
    fun checkArithmetic(unit: Long) {
        require(unit and 0xff00000000L != 0L) { "Cannot perform operation for Unspecified type." }
    }

    @JvmStatic
    fun unit(packed: Long): TextUnit = when (packed and 0xff00000000L) {
        0x100000000L -> valueOf(packed).sp
        0x200000000L -> valueOf(packed).em
        else -> TextUnit.Unspecified
    }

    private fun packed(unit: TextUnit): Long = when {
        unit.isSp -> 0x100000000L or (unit.value.toRawBits().toLong() and 0xffffffffL)
        unit.isEm -> 0x200000000L or (unit.value.toRawBits().toLong() and 0xffffffffL)
        else -> 0L
    }
}
