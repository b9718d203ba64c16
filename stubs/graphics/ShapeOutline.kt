// Stands for Compose ui-graphics' Outline (a shape's outline: a generic path, a rounded rectangle
// or a rectangle) as the border draw reads it.
package graphics

import androidx.compose.ui.graphics.Outline
import geometry.Bounds
import geometry.RoundedRect

abstract class ShapeOutline {
    class Generic(@JvmField val path: ShapePath) : ShapeOutline()

    class Rounded(@JvmField val roundRect: RoundedRect) : ShapeOutline()

    class Rectangle(@JvmField val rect: Bounds) : ShapeOutline()

    companion object {
        fun of(outline: Outline): ShapeOutline = when (outline) {
            is Outline.Generic -> Generic(ShapePath(outline.path))
            is Outline.Rounded -> Rounded(RoundedRect.of(outline.roundRect))
            is Outline.Rectangle -> Rectangle(Bounds.of(outline.rect))
        }
    }
}
