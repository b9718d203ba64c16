// Stands for Compose ui-graphics' Path as the border draw rebuilds its cached path: reset, and op
// with a PathOperation (0 difference, 1 intersect, 2 union, 3 xor, 4 reverse difference).
package graphics

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation

class MutablePath(path: Path) : ShapePath(path) {
    fun reset() = path.reset()

    fun op(first: ShapePath, second: ShapePath, operation: Int): Boolean = path.op(first.path, second.path,
        when (operation) {
            0 -> PathOperation.Difference
            1 -> PathOperation.Intersect
            2 -> PathOperation.Union
            3 -> PathOperation.Xor
            else -> PathOperation.ReverseDifference
        })
}
