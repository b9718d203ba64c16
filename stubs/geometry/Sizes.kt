// Stands for Compose ui-geometry's Size.minDimension as the code calls it on a draw scope's size.
package geometry

import androidx.compose.ui.graphics.drawscope.DrawScope

object Sizes {
    @JvmStatic
    fun minDimension(scope: DrawScope): Float = scope.size.minDimension
}
