// Stands for Compose ui-graphics' DrawScope.drawCircle, drawRect and drawPath under the R8 names the
// code calls (com.bumptech.glide.b.c, h, f; not Glide): a circle of the color and radius at the
// centre, filled or with the given stroke; a rectangle or a path on the border draw's scope, where
// defaults is the mask of the arguments left at their defaults (an unmasked blend mode is the
// border's Clear). Hands on to the library.
package com.bumptech.glide

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import drawing.StrokeStyle
import graphics.PaintBrush
import graphics.ShapePath

object b {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(scope: DrawScope, color: Long, radius: Float, style: StrokeStyle?, defaults: Int) {
        scope.drawCircle(Color(color.toULong()), radius, style = style?.stroke ?: Fill)
    }

    @JvmStatic
    fun h(scope: drawscope.CanvasDrawScope, color: Long, size: Long, alpha: Float, defaults: Int) {
        scope.sync()
        scope.scope.drawRect(Color(color.toULong()), Offset.Zero, geometry.toSize(size),
            if (defaults and 8 != 0) 1f else alpha,
            blendMode = if (defaults and 64 != 0) DrawScope.DefaultBlendMode else BlendMode.Clear)
    }

    @JvmStatic
    fun f(scope: drawscope.CanvasDrawScope, path: ShapePath, brush: PaintBrush, alpha: Float, style: StrokeStyle?, defaults: Int) {
        scope.sync()
        scope.scope.drawPath(path.path, brush.brush, if (defaults and 4 != 0) 1f else alpha,
            if (defaults and 8 != 0 || style == null) Fill else style.stroke,
            blendMode = if (defaults and 32 != 0) DrawScope.DefaultBlendMode else BlendMode.Clear)
    }
}
