package com.ixtebex.writingassistant

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/** The writing assistant's loading frame: a stroke round its bounds whose glow turns while shown. */
class AnimatedGlowStrokeView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val bounds = RectF()
    private val shaderMatrix = Matrix()
    private var angle = 0f
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        val shader = SweepGradient(
            width / 2f, height / 2f,
            intArrayOf(Color.TRANSPARENT, 0xFF1A73E8.toInt(), Color.TRANSPARENT), null
        )
        shaderMatrix.setRotate(angle, width / 2f, height / 2f)
        shader.setLocalMatrix(shaderMatrix)
        paint.shader = shader
        val radius = 12 * resources.displayMetrics.density
        canvas.drawRoundRect(bounds, radius, radius, paint)
    }
}
