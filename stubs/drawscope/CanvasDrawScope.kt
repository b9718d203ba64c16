// Stands for Compose ui-graphics' CanvasDrawScope as the border draw drives it by hand: the
// parameters it sets as fields (density, layout direction, canvas, packed size) go to the
// library's scope before each use; the transform and the centre hand on to it.
package drawscope

import androidx.compose.ui.unit.LayoutDirection
import geometry.packFloats
import geometry.toOffset
import geometry.toSize
import graphics.DrawCanvas
import units.DensityProvider

class CanvasDrawScope {
    @JvmField
    val scope = androidx.compose.ui.graphics.drawscope.CanvasDrawScope()

    @JvmField
    val drawParams = DrawParams()

    @JvmField
    val drawContext = DrawContext()

    /** Hands the parameters set on drawParams to the library's scope. */
    fun sync() {
        val context = scope.drawContext
        drawParams.density?.let { context.density = it }
        drawParams.layoutDirection?.let { context.layoutDirection = it }
        drawParams.canvas?.let { context.canvas = it.composeCanvas }
        context.size = toSize(drawParams.size)
    }

    fun getCenter(): Long {
        sync()
        val center = scope.center
        return packFloats(center.x, center.y)
    }

    class DrawParams {
        @JvmField
        var density: DensityProvider? = null

        @JvmField
        var layoutDirection: LayoutDirection? = null

        @JvmField
        var canvas: DrawCanvas? = null

        @JvmField
        var size: Long = 0L
    }

    inner class DrawContext {
        @JvmField
        val transform = Transform()

        fun getSize(): Long = drawParams.size

        fun setSize(size: Long) {
            drawParams.size = size
            sync()
        }

        fun getCanvas(): DrawCanvas = drawParams.canvas!!
    }

    inner class Transform {
        fun translate(x: Float, y: Float) {
            sync()
            scope.drawContext.transform.translate(x, y)
        }

        fun scale(x: Float, y: Float, pivot: Long) {
            sync()
            scope.drawContext.transform.scale(x, y, toOffset(pivot))
        }
    }
}
