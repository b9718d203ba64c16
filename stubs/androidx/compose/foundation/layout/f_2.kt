// Stands for Compose foundation-layout's size modifiers under the R8 name the code calls (f_2):
// b is fillMaxSize(), c is fillMaxWidth(), b(modifier, fraction) is Modifier.fillMaxWidth(fraction), c(modifier, dp) is
// Modifier.height(dp), d(modifier, dp) is Modifier.size(dp). Hands on to the library.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmField
    val b: Modifier = Modifier.fillMaxSize()

    @JvmField
    val c: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun d(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
