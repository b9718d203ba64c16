// Stands for Compose material's ripple(bounded, radius, color) as the code calls it (radius,
// defaults mask, color, bounded); a defaulted radius or color takes the library's default.
package ripple

import androidx.compose.foundation.Indication
import androidx.compose.material.ripple
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Ripple {
    @JvmStatic
    fun create(radius: Float, defaults: Int, color: Long, bounded: Boolean): Indication =
        ripple(
            bounded,
            if (defaults and 2 != 0) Dp.Unspecified else radius.dp,
            if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
        )
}
