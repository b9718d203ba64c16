// Stands for Compose ui-graphics' drawscope.Fill.
package drawscope

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.datastore.preferences.protobuf.g_2

object FillStyle : g_2() {
    override val drawStyle: DrawStyle get() = Fill
}
