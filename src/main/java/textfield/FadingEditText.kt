/*
 * Edit text that can fade out the end of its first line when the text, or the hint while the text
 * is empty, is wider than the content area. onDraw draws normally into an offscreen layer, then
 * paints a gradient rectangle whose alpha masks the pixels already there, so glyphs under its
 * transparent end vanish. Scroll changes force a redraw so the fade stays at the visible edge. It
 * can also stretch to the height its parent offers and passes selection changes to an optional
 * listener.
 */
package textfield

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.text.InputType
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import kotlin.math.max
import kotlin.math.min

public class FadingEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {

    /**
     * DST_IN keeps existing pixels only as far as the source alpha allows, so painting black to
     * transparent fades the text under the transparent side.
     */
    private val fadePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    /**
     * When true, onMeasure keeps at least the height the parent offers.
     */
    public var fillByHeight: Boolean = false

    public var selectionChangeListener: ((Int, Int) -> Unit)? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionChangeListener?.invoke(selStart, selEnd)
    }

    internal var fadeEnabled: Boolean = false
        set(value) {
            // Only a real change triggers layout and redraw; setting the same value does nothing.
            if (field != value) {
                field = value
                requestLayout()
                invalidate()
            }
        }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Scrolling shifts which part of the text overflows, so the fade must be redrawn at the
        // new edge.
        if (fadeEnabled) invalidate()
    }

    // Fades out the end of the first line when the text or the hint is wider than the content area.
    override fun onDraw(canvas: Canvas) {
        // A field is skipped only when maxLines is not 1 and the multi-line flag is set, so a
        // field limited to one line still fades.
        val skipFade = !fadeEnabled ||
            maxLines != 1 && (inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0
        if (skipFade)
            return super.onDraw(canvas)

        val contentWidth = width - compoundPaddingLeft - compoundPaddingRight
        val hasText = !text.isNullOrEmpty()

        // The 0.5 px margin absorbs rounding, e.g. content width 200 and line width 200.4 do not
        // count as overflowing.
        val isOverflowing = if (hasText) {
            val textLayout = layout
            textLayout != null && textLayout.lineCount != 0 &&
                textLayout.getLineWidth(0) > contentWidth + 0.5F
        } else {
            val currentHint = hint
            currentHint != null && paint.measureText(currentHint.toString()) > contentWidth + 0.5F
        }

        if (isOverflowing) {
            // The layer covers the visible area, offset by scroll, so DST_IN masks only this
            // view's own drawing and not what lies behind it.
            val saveCount = canvas.saveLayer(
                scrollX.toFloat(), scrollY.toFloat(),
                (scrollX + width).toFloat(), (scrollY + height).toFloat(), null
            )
            super.onDraw(canvas)

            val textLayout = layout
            if (textLayout == null || textLayout.lineCount == 0) {
                canvas.restoreToCount(saveCount)
                return
            }

            val lineToFade = 0
            // The hint is what is shown while the text is empty.
            val safeHint = if (text.isNullOrEmpty()) hint else null
            val lineWidth = if (safeHint != null) paint.measureText(safeHint.toString()) else textLayout.getLineWidth(
                lineToFade
            )

            // restoreToCount returns Unit, so returning it restores the canvas and exits in one
            // step.
            if (lineWidth <= 0F) return canvas.restoreToCount(saveCount)

            val lineTop = textLayout.getLineTop(lineToFade)
            val lineHeight = textLayout.getLineBottom(lineToFade) - lineTop
            if (lineHeight <= 0F) return canvas.restoreToCount(saveCount)

            // The fade spans one and a half line heights but never more than the text, e.g. line
            // height 40 gives 60 for a 200 px line and 50 for a 50 px line.
            val fadeWidth = min(lineHeight * 1.5F, lineWidth).toFloat()
            val startY = paddingTop + lineTop.toFloat()
            val fadeLeftBound = (scrollX + compoundPaddingLeft).toFloat()
            val fadeRightBound = (scrollX + width - compoundPaddingRight).toFloat()

            val isRtl = if (safeHint != null) {
                textDirectionHeuristic.isRtl(safeHint, 0, safeHint.length)
            } else {
                textLayout.getParagraphDirection(lineToFade) == Layout.DIR_RIGHT_TO_LEFT
            }

            val fadeRect: RectF
            val shader: Shader
            // Right-to-left lines end on the left, so the fade starts at the left bound and runs
            // from opaque on its right edge to transparent on its left.
            if (isRtl) {
                val fadeEnd = (fadeLeftBound + fadeWidth).coerceAtMost(fadeRightBound)
                fadeRect = RectF(fadeLeftBound, startY, fadeEnd, startY + lineHeight)
                shader = LinearGradient(
                    fadeRect.right, 0F, fadeRect.left, 0F,
                    Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP
                )
            } else {
                // Clamped so a wide fade cannot pass the left bound, e.g. bounds 0 and 300 with
                // fade 60 give a rectangle from 240 to 300, opaque at 240 and clear at 300.
                val fadeStart = (fadeRightBound - fadeWidth).coerceAtLeast(fadeLeftBound)
                fadeRect = RectF(fadeStart, startY, fadeRightBound, startY + lineHeight)
                shader = LinearGradient(
                    fadeRect.left, 0F, fadeRect.right, 0F,
                    Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP
                )
            }

            fadePaint.shader = shader
            canvas.drawRect(fadeRect, fadePaint)
            // Cleared so the shader is not held between draws.
            fadePaint.shader = null
            // Restoring composites the layer, with the masked text, back onto the canvas.
            canvas.restoreToCount(saveCount)
        } else super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (fillByHeight) {
            // With an UNSPECIFIED spec this size may be 0, and then max leaves the measured height
            // as it is.
            val parentHeight = View.MeasureSpec.getSize(heightMeasureSpec)
            setMeasuredDimension(measuredWidth, max(measuredHeight, parentHeight))
        }
    }
}
