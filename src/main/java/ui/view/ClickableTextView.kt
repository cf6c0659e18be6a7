/*
 * Text view that sends taps to clickable spans inside its text. On touch down or up it maps the
 * touch point to a text offset. If a ClickableSpan covers that offset, the view consumes the event
 * and calls the span's onClick, but only on up. Every other touch goes to the base class.
 */
package ui.view

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import com.vk.core.view.components.text.VkText

class ClickableTextView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    VkText(context, attrs, defStyle) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val text = this.text
        val layout = this.layout
        val action = event.action
        // Actions 0 and 1 are MotionEvent ACTION_DOWN and ACTION_UP.
        if (layout != null && (action == 0 || action == 1) && text is Spanned) {
            val spanned: Spanned = text
            val x = event.x.toInt()
            val y = event.y.toInt()
            // Moves the point from view coordinates into layout coordinates by removing the
            // padding and adding the scroll offset.
            val x2 = x - totalPaddingLeft
            val y2 = y - totalPaddingTop
            val x3 = x2 + scrollX
            val y3 = y2 + scrollY
            var lineNumber = -1
            var clickableSpans: Array<ClickableSpan>? = null

            if (y3 >= 0 && y3 <= layout.height) {
                lineNumber = layout.getLineForVertical(y3)
            }
            // A touch left or right of the line's text finds no span, so blank space after a short
            // line is not a hit.
            if (lineNumber != -1 && (!(x3 < layout.getLineLeft(lineNumber)) && !(x3 > layout.getLineRight(lineNumber)))) {
                val offset = layout.getOffsetForHorizontal(lineNumber, x3.toFloat())
                clickableSpans = spanned.getSpans(offset, offset, ClickableSpan::class.java)
            }
            if (clickableSpans != null) {
                if (!(clickableSpans.isEmpty())) {
                    // When spans overlap at the offset, only the first one is used.
                    val clickableSpanFirst = clickableSpans[0]
                    if (action == 1) {
                        clickableSpanFirst.onClick(this)
                    }
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
