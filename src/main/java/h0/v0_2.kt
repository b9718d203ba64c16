package h0

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import theme.ThemeColors

/**
 * The highlighted feature button's breathing layer (kind 2), under the name R8 merged the app's
 * lambdas into: behind the tile, a rounded fill in the highlight colour whose alpha follows the
 * breathing animation.
 */
class v0_2(@JvmField val kind: Int, @JvmField val target: Any) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        @Suppress("UNCHECKED_CAST")
        val alpha = (target as State<Float>).value
        scope.drawRoundRect(Color(ThemeColors.palette.circleFill.value), cornerRadius = CornerRadius(scope.run { 12.dp.toPx() }),
            alpha = alpha)
    }
}
