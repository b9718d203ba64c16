// Stands for Compose ui-geometry's RoundRect as the border draw builds and reads it: the edges and
// the four corner radii packed (x in the high 32 bits, y in the low), corners given top-left,
// top-right, bottom-right, bottom-left.
package geometry

import androidx.compose.ui.geometry.RoundRect

class RoundedRect(
    left: Float, top: Float, right: Float, bottom: Float,
    @JvmField val topLeftRadius: Long, @JvmField val topRightRadius: Long,
    @JvmField val bottomRightRadius: Long, @JvmField val bottomLeftRadius: Long,
) {
    @JvmField
    val roundRect = RoundRect(left, top, right, bottom, toCornerRadius(topLeftRadius), toCornerRadius(topRightRadius),
        toCornerRadius(bottomRightRadius), toCornerRadius(bottomLeftRadius))

    fun getWidth(): Float = roundRect.width

    fun getHeight(): Float = roundRect.height

    companion object {
        fun of(r: RoundRect): RoundedRect = RoundedRect(r.left, r.top, r.right, r.bottom,
            packFloats(r.topLeftCornerRadius.x, r.topLeftCornerRadius.y), packFloats(r.topRightCornerRadius.x, r.topRightCornerRadius.y),
            packFloats(r.bottomRightCornerRadius.x, r.bottomRightCornerRadius.y), packFloats(r.bottomLeftCornerRadius.x, r.bottomLeftCornerRadius.y))
    }
}
