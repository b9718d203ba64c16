// Stands for Compose ui-graphics' Path.addRect and addRoundRect under the names the border draw calls.
package imagedecode

import geometry.Bounds
import geometry.RoundedRect
import graphics.MutablePath

object PathShapes {
    @JvmStatic
    fun addRect(path: MutablePath, bounds: Bounds) = path.path.addRect(bounds.rect)

    @JvmStatic
    fun addRoundRect(path: MutablePath, rect: RoundedRect) = path.path.addRoundRect(rect.roundRect)
}
