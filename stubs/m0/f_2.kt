// Stands for Compose foundation's RoundedCornerShapeKt under the R8 name the voice bar reads (m0.f_2):
// a is CircleShape, a(dp) RoundedCornerShape(dp). Hands on to the library.
package m0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmField
    val a: Shape = CircleShape

    @JvmStatic
    fun a(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
