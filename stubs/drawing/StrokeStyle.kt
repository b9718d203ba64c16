// Stands for Compose ui-graphics' drawscope.Stroke as the code builds it (width, miter, cap, join,
// defaults mask); stroke is the library's Stroke.
package drawing

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.datastore.preferences.protobuf.g_2

class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, defaults: Int) : g_2() {
    @JvmField
    val stroke: Stroke = Stroke(
        width = width,
        miter = if (defaults and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (defaults and 4 != 0) Stroke.DefaultCap else if (cap == 1) StrokeCap.Round else if (cap == 2) StrokeCap.Square else StrokeCap.Butt,
        join = if (defaults and 8 != 0) Stroke.DefaultJoin else if (join == 1) StrokeJoin.Round else if (join == 2) StrokeJoin.Bevel else StrokeJoin.Miter,
    )

    override val drawStyle: DrawStyle get() = stroke
}
