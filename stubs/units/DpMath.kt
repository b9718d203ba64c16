// Stands for Compose ui-unit's Dp equality on raw dp values.
package units

import androidx.compose.ui.unit.Dp

object DpMath {
    @JvmStatic
    fun areEqual(first: Float, second: Float): Boolean = Dp(first) == Dp(second)
}
