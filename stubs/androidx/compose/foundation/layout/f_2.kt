// Stands for Compose foundation-layout's size modifiers under the R8 name the code calls (f_2):
// b is fillMaxHeight() and c fillMaxSize() (the library's second and third fill elements,
// FillWholeMaxHeight and FillWholeMaxSize), b(modifier, fraction) is Modifier.fillMaxWidth(fraction),
// c(modifier, dp) Modifier.height(dp), d(modifier, dp) Modifier.size(dp), e(modifier, dp)
// Modifier.width(dp), f(modifier, minWidth, minHeight, defaults) Modifier.defaultMinSize (a set bit
// of defaults leaves that side unspecified). Hands on to the library.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmField
    val b: Modifier = Modifier.fillMaxHeight()

    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun d(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun e(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun f(modifier: Modifier, minWidth: Float, minHeight: Float, defaults: Int): Modifier =
        modifier.defaultMinSize(
            if (defaults and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else minWidth.dp,
            if (defaults and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else minHeight.dp,
        )
}
