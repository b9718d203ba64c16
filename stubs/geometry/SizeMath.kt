// Stands for Compose ui-geometry's Size.minDimension on a packed size (width in the high 32 bits,
// height in the low, both float bits), as the border draw calls it; also the packing the other
// border stand-ins use.
package geometry

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

object SizeMath {
    @JvmStatic
    fun minDimension(size: Long): Float = toSize(size).minDimension
}

internal fun packFloats(x: Float, y: Float): Long =
    (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)

internal fun highFloat(packed: Long): Float = java.lang.Float.intBitsToFloat((packed shr 32).toInt())

internal fun lowFloat(packed: Long): Float = java.lang.Float.intBitsToFloat(packed.toInt())

internal fun toSize(packed: Long): Size = Size(highFloat(packed), lowFloat(packed))

internal fun toOffset(packed: Long): Offset = Offset(highFloat(packed), lowFloat(packed))

internal fun toCornerRadius(packed: Long): CornerRadius = CornerRadius(highFloat(packed), lowFloat(packed))
