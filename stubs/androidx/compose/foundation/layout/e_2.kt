// Stands for Compose foundation-layout's padding modifier under the R8 name the code calls (e_2):
// c(modifier, dp) is Modifier.padding(dp). Hands on to the library.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmStatic
    fun c(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}
