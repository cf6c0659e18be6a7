/*
 * Holds the shared paint and arc geometry for arc-shaped spinner drawables and draws the arc from
 * fractional trims. Subclasses implement draw, change the trims and rotation in ArcState, and then
 * call ArcState.draw, which turns those fractions of a turn into degrees. Alpha, tint and color
 * filter all go to the one Paint in state, and each is followed by invalidateSelf. Intrinsic width
 * and height both report size.
 */
package ui.progress

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.ceil

/**
 * A [Drawable] draws an "arc", which is a portion of a circumference on a canvas.
 * The arc may or may not be part of an actual circle - depending on what kind of arc we want
 * to draw.
 */
abstract class ArcDrawable : Drawable() {
  @JvmField
  val state: ArcState = ArcState()

  var size: Int = 0

  init {
    state.previousStartTrim = 0f
    state.previousEndTrim = 0f
    state.previousRotation = 0f
    state.startTrim = 0f
    state.endTrim = 0f
    state.rotation = 0f
  }

  /** Gets the stroke width of the arc */
  /** Sets the stroke width of the arc */
  var strokeWidth: Float
    get() = state.strokeWidth
    set(width) {
      state.strokeWidth = width
      state.paint.strokeWidth = width
      // The inset is half the stroke width rounded up, so the stroke stays inside the bounds; for
      // example, a width of 5 gives an inset of 3.
      state.strokeInset = ceil((width / 2).toDouble()).toFloat()
      invalidateSelf()
    }

  override fun getIntrinsicHeight(): Int {
    return size
  }

  override fun getIntrinsicWidth(): Int {
    return size
  }

  override fun getOpacity(): Int {
    return PixelFormat.TRANSLUCENT
  }

  override fun setAlpha(alpha: Int) {
    state.paint.alpha = alpha
    invalidateSelf()
  }

  override fun setColorFilter(filter: ColorFilter?) {
    state.paint.setColorFilter(filter)
    invalidateSelf()
  }

  override fun setTint(tint: Int) {
    state.setColor(tint)
    invalidateSelf()
  }

  /**
   * Only the list's default color is applied, and colors for other view states are ignored. A null
   * list leaves the color as it is but still invalidates.
   */
  override fun setTintList(list: ColorStateList?) {
    if (list != null) {
      val tint = list.defaultColor
      state.setColor(tint)
    }
    invalidateSelf()
  }

  /**
   * Trims and rotation are fractions of a full turn, and the previous values are the baseline that
   * SpinnerAnimation adds to on each frame.
   */
  inner class ArcState {
    val arcBounds: RectF = RectF()

    val paint: Paint = Paint()

    var startTrim: Float = 0f

    var endTrim: Float = 0f

    var rotation: Float = 0f

    var strokeWidth: Float = 5.0f

    var previousStartTrim: Float = 0f

    var previousEndTrim: Float = 0f

    var previousRotation: Float = 0f

    /**
     * Starts at half the default stroke width, without rounding; the strokeWidth setter recomputes
     * it with a ceiling.
     */
    var strokeInset: Float = 2.5f

    init {
      paint.strokeCap = Paint.Cap.ROUND
      paint.style = Paint.Style.STROKE
      paint.isAntiAlias = true
      this.setColor(Color.BLACK)
    }

    fun draw(canvas: Canvas, bounds: Rect, padding: RectF?) {
      paint.shader = null


      arcBounds.set(bounds)
      // With no padding, the arc box is inset by strokeInset on every side; otherwise each side is
      // inset by its padding plus half the stroke.
      if (padding == null) {
        arcBounds.inset(strokeInset, strokeInset)
      } else {
        val arcWidth = strokeWidth / 2f

        arcBounds.set(
          (bounds.left + padding.left + arcWidth),
          (bounds.top + padding.top + arcWidth),
          (bounds.right - padding.right - arcWidth),
          (bounds.bottom - padding.bottom - arcWidth)
        )
      }

      // For example, startTrim -0.25 and endTrim 0.25 with rotation 0 give a start of -90° (the
      // top) and a 180° sweep.
      val startAngle = (startTrim + rotation) * 360
      val endAngle = (endTrim + rotation) * 360
      val sweepAngle = endAngle - startAngle

      canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint)
    }

    fun setColor(color: Int) {
      paint.color = color

      val r = Color.red(color)
      val g = Color.green(color)
      val b = Color.blue(color)
      Color.rgb(r, g, b)
    }
  }
}
