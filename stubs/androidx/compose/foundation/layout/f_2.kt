// Stands for Compose foundation-layout's size modifiers under the R8 name the code calls (f_2):
// b is fillMaxHeight() (the library's second fill element, FillWholeMaxHeight: the quick paste
// strip's icons and buttons, width-sized over it, fill the chip's height), d(modifier, dp) is Modifier.size(dp), e(modifier, dp) Modifier.width(dp). Hands on to the library.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmField
    val b: Modifier = Modifier.fillMaxHeight()

    @JvmStatic
    fun d(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun e(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
