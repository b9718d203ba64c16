// Stands for Compose ui-graphics' DrawScope.drawLine (with its default stroke) and DrawScope.size,
// which R8 renamed on the draw scope the bottom bar's top line is drawn in; positions and sizes are
// packed as the library packs Offset and Size. Hands on to the library.
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object DrawLines {
    @JvmStatic
    fun size(scope: DrawScope): Long =
        (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun line(scope: DrawScope, color: Long, start: Long, end: Long) {
        scope.drawLine(Color(color.toULong()), offset(start), offset(end))
    }

    private fun offset(packed: Long): Offset {
        return Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
    }
}
