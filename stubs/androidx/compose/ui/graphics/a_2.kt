// Stands for Compose ui-graphics' graphicsLayer modifier under the R8 name the code calls (a_2):
// b(modifier, ..., mask) is Modifier.graphicsLayer() with the library's defaults. Hands on to it.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Modifier, scaleX: Float, shape: Shape?, defaults: Int): Modifier = modifier.graphicsLayer()
}
