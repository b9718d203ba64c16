/*
 * Shows an image clipped to a rounded rectangle whose radius and fill color come from XML
 * attributes. The view installs a private drawable as its background. That drawable paints the
 * flat-color rounded rectangle and also reports a matching outline, which the view uses to clip
 * its own drawing, image content included.
 */
package com.ixtebex.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import resources.StyleableIds

/** A [AppCompatImageView] with rounded-rectangle background and content. */
class RoundedImageView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        // Missing attributes default to a zero radius, which gives square corners, and to a
        // transparent fill.
        context.obtainStyledAttributes(attrs, StyleableIds.roundedImageView).apply {
            val cornerRadius = getDimensionPixelSize(StyleableIds.roundedImageViewCornerRadius, 0)
            val backgroundColor =
                getColor(
                    StyleableIds.roundedImageViewColor,
                    Color.TRANSPARENT,
                )
            // Both values are read before the typed array is recycled, because it must not be used
            // after recycling.
            recycle()

            background = RoundedDrawable(cornerRadius.toFloat(), backgroundColor)
            clipToOutline = true
            // Clipping follows the background's outline, so content is cut to the same rounded
            // rectangle that the drawable reports in getOutline.
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }
    }

    /** A [Drawable] that draws a flat-color round-rectangle inside [bounds]. */
    private class RoundedDrawable(private val radius: Float, color: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply { setColor(color) }
        private val rect = RectF()
        private val outlineRect = Rect()

        private fun updateBounds(bounds: Rect?) {
            val b = bounds ?: this.bounds
            // Indexed assignment on RectF calls set(left, top, right, bottom), which copies the
            // integer bounds as floats.
            rect[b.left.toFloat(), b.top.toFloat(), b.right.toFloat()] = b.bottom.toFloat()
            outlineRect.set(b)
        }

        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)

            updateBounds(bounds)
        }

        override fun draw(canvas: Canvas) =
            canvas.drawRoundRect(rect, radius, radius, paint)

        /**
         * Reported as translucent whatever the color, since the rounded corners leave pixels
         * uncovered.
         */
        @Suppress("DeprecatedCallableAddReplaceWith")
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        override fun getOutline(outline: Outline) = outline.setRoundRect(outlineRect, radius)
    }
}
