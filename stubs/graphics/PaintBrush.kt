// Stands for Compose ui-graphics' Brush as the border draw paints with it.
package graphics

import androidx.compose.ui.graphics.Brush

open class PaintBrush(@JvmField val brush: Brush)
