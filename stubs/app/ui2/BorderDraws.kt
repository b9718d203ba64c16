// Compose foundation's border drawing (Modifier.border's cache node and its draw lambdas), which
// R8 placed under these app.ui2 names; each hands on to the library's DrawScope.
package app.ui2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.preferences.protobuf.g_2
import drawing.StrokeStyle
import geometry.Bounds
import geometry.packFloats
import geometry.toCornerRadius
import geometry.toOffset
import geometry.toSize
import graphics.BitmapImage
import graphics.MutablePath
import graphics.PaintBrush
import graphics.ShapeOutline
import graphics.TintFilter
import kotlin.jvm.internal.Ref
import kotlin.math.max

/** The border node: its width in dp (weight), brush, shape and cached drawing objects. */
class SizedLayoutNode(@JvmField var weight: Float, @JvmField var brush: PaintBrush, shape: Shape) {
    @JvmField
    var shape = OutlineShape(shape)

    @JvmField
    var pending: BorderCache? = null
}

/** A shape whose outline the border draw asks for with a packed size. */
class OutlineShape(@JvmField val shape: Shape) {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): ShapeOutline =
        ShapeOutline.of(shape.createOutline(toSize(size), layoutDirection, density))
}

object CornerRadii {
    /** The radius less value on each axis, not below zero. */
    @JvmStatic
    fun shrink(radius: Long, value: Float): Long {
        val corner = toCornerRadius(radius)
        return packFloats(max(0f, corner.x - value), max(0f, corner.y - value))
    }
}

/** No border to draw. */
class EmptyDraw(kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {}
}

/** A border as wide as the shape: the whole outline filled. */
class FilledOutlineDraw(private val outline: ShapeOutline.Generic, private val brush: PaintBrush) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.drawPath(outline.path.path, brush.brush)
}

/** The border of a rounded rectangle with corners of their own, as a path. */
class PathBorderDraw(private val path: MutablePath, private val brush: PaintBrush) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.drawPath(path.path, brush.brush)
}

/** The border of a rectangle: filled or stroked from topLeft over size. */
class RectBorderDraw(private val brush: PaintBrush, private val topLeft: Long, private val size: Long, private val style: g_2) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.drawRect(brush.brush, toOffset(topLeft), toSize(size), style = style.drawStyle)
}

/** The border of a rounded rectangle whose corners are alike. */
class RoundRectBorderDraw(
    private val fillArea: Boolean, private val brush: PaintBrush, private val cornerRadius: Long, private val halfStroke: Float,
    private val strokeWidth: Float, private val topLeft: Long, private val borderSize: Long, private val stroke: StrokeStyle,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val radius = toCornerRadius(cornerRadius)
        when {
            fillArea -> scope.drawRoundRect(brush.brush, cornerRadius = radius)
            radius.x < halfStroke -> scope.clipRect(strokeWidth, strokeWidth, scope.size.width - strokeWidth,
                scope.size.height - strokeWidth, ClipOp.Difference) { drawRoundRect(brush.brush, cornerRadius = radius) }
            else -> scope.drawRoundRect(brush.brush, toOffset(topLeft), toSize(borderSize),
                CornerRadius(max(0f, radius.x - halfStroke), max(0f, radius.y - halfStroke)), style = stroke.stroke)
        }
    }
}

/** A generic outline's border, drawn once into a bitmap (image) and then drawn from it at the path's bounds. */
class CachedBitmapBorderDraw(
    private val bounds: Bounds, private val image: Ref.ObjectRef<BitmapImage>, private val bitmapSize: Long, private val filter: TintFilter?,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.translate(bounds.left, bounds.top) {
            drawImage(image.element.image, IntOffset.Zero, IntSize((bitmapSize shr 32).toInt(), bitmapSize.toInt()),
                colorFilter = filter?.filter)
        }
    }
}
