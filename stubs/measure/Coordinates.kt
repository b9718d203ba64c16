// Stands for Compose ui's LayoutCoordinates.localToRoot as the decompiled code calls it, with the
// offset packed in a long (x in the high 32 bits, y in the low), which Java can't call by name.
package measure

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

object Coordinates {
    @JvmStatic
    fun toRoot(coordinates: LayoutCoordinates, offset: Long): Long {
        val root = coordinates.localToRoot(
            Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())))
        return (root.x.toRawBits().toLong() shl 32) or (root.y.toRawBits().toLong() and 0xffffffffL)
    }
}
