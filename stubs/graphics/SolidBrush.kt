// Stands for Compose ui-graphics' SolidColor brush, its colour packed as the code reads it.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class SolidBrush(@JvmField val color: Long) : PaintBrush(SolidColor(Color(color.toULong())))
