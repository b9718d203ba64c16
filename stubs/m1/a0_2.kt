// Stands for Compose ui-graphics' Color companion under the R8 name the code reads (a0_2): g is
// Color.Unspecified, packed. Hands on to the library.
package m1

import androidx.compose.ui.graphics.Color

object a0_2 {
    @JvmField
    val g: Long = Color.Unspecified.value.toLong()
}
