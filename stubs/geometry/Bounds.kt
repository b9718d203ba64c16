// Stands for Compose ui-geometry's Rect as the border draw reads it (its four edges as fields).
package geometry

import androidx.compose.ui.geometry.Rect

class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    val rect: Rect get() = Rect(left, top, right, bottom)

    companion object {
        fun of(rect: Rect): Bounds = Bounds(rect.left, rect.top, rect.right, rect.bottom)
    }
}
