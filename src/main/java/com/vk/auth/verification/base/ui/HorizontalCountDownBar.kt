/*
 * Draws a horizontal bar as a rounded rectangle in the theme's accent stroke color, with ends
 * fully rounded because the corner radius follows half the view height. Each draw first checks a
 * remaining-time value and, when it is below zero, cancels and clears the animator instead of
 * drawing; hiding the view clears the animator the same way.
 */
package com.vk.auth.verification.base.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.theme2.ThemeUtils
import ru.vk.store.tv.R

class HorizontalCountDownBar(context: Context, set: AttributeSet?) :
    View(context, set){

    val paint = Paint().apply {
        color = ThemeUtils.resolveThemeColor(R.attr.vk_ui_stroke_accent, context)
    }

    private val negativePaint = Paint().apply {
        color = ThemeUtils.resolveThemeColor(R.attr.vk_ui_stroke_negative, context)
    }

    private var cornerRadius = 0f

    private val interpolator = LinearInterpolator()

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Both INVISIBLE and GONE stop the animator, so it does not keep running while the bar is
        // unseen.
        if (visibility != View.VISIBLE) {
            animator?.cancel()
            animator = null
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val timeLeft = 0L - SystemClock.elapsedRealtime()
        if (timeLeft < 0L) {
            animator?.cancel()
            animator = null
            return
        }

        // halfLeft is half the width and halfRight is what remains of it, so for a width of 200
        // both are 100.
        val halfLeft = (width - 0f) * 0.5f
        val halfRight = width - halfLeft
        canvas.drawRoundRect(
            halfLeft, 0f, halfRight,
            height.toFloat(), cornerRadius, cornerRadius, paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For h = 8 the radius is 4, which makes each end of the bar a semicircle.
        cornerRadius = h * 0.5f
    }

    private var animator: ValueAnimator? = null
}
