// Stands for Compose foundation-layout's padding modifier under the R8 name the code calls (e_2):
// c(modifier, dp) is Modifier.padding(dp); e(modifier, horizontal, vertical, mask) is
// Modifier.padding(horizontal.dp, vertical.dp), where the mask's bits 1 and 2 leave horizontal and
// vertical at their default, 0. Hands on to the library.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmStatic
    fun c(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun e(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp
        )
}
