// Stands for Compose ui-text's TextStyle.copy under the R8 name the code calls (m1_2.e): the
// parameters whose mask bit is clear are given; the code gives only the color. Hands on to it.
package p2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object m1_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?,
          letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int): TextStyle =
        if (mask and 1 == 0) style.copy(color = Color(color.toULong())) else style
}
