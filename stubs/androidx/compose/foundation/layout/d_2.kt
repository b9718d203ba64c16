// Stands for Compose foundation-layout's offset modifier under the R8 name the code calls (d_2):
// a(modifier, x, y) is Modifier.offset(x.dp, y.dp). Hands on to the library.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    @JvmStatic
    fun a(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)
}
