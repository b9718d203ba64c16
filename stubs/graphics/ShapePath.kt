// Stands for Compose ui-graphics' Path as the border draw reads an outline's path: its bounds.
package graphics

import androidx.compose.ui.graphics.Path
import geometry.Bounds

open class ShapePath(@JvmField val path: Path) {
    fun getBounds(): Bounds = Bounds.of(path.getBounds())
}
