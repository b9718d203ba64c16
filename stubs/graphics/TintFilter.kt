// Stands for Compose ui-graphics' ColorFilter.tint (a packed colour and a blend mode: 0 clear,
// 3 source over, 5 source in) as the border draw makes it.
package graphics

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

class TintFilter(color: Long, blendMode: Int) {
    @JvmField
    val filter: ColorFilter = ColorFilter.tint(Color(color.toULong()),
        when (blendMode) {
            0 -> BlendMode.Clear
            5 -> BlendMode.SrcIn
            else -> BlendMode.SrcOver
        })
}
