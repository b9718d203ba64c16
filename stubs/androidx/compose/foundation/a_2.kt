// Stands for Compose foundation's background modifier under the R8 name the code calls (a_2):
// a(modifier, color, shape) is Modifier.background(color, shape). Hands on to the library.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
