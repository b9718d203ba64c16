// Stands for Compose ui-graphics' DrawScope.drawCircle under the R8 name the code calls
// (com.bumptech.glide.b.c; not Glide): a circle of the color and radius at the centre, filled or
// with the given stroke. Hands on to the library.
package com.bumptech.glide

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import drawing.StrokeStyle

object b {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(scope: DrawScope, color: Long, radius: Float, style: StrokeStyle?, defaults: Int) {
        scope.drawCircle(Color(color.toULong()), radius, style = style?.stroke ?: Fill)
    }
}
