/*
 * Measures a bar of dialog buttons and switches it between a horizontal row and a vertical stack.
 * onMeasure drives the switch. It un-stacks when given more width than last time, then measures.
 * If stacking is allowed and the row comes out too small, it stacks and measures again. setStacked
 * changes orientation and gravity, hides the spacer and reverses the child order. onMeasure then
 * sets a minimum height from the first visible child.
 */
package com.vk.core.dialogs.alert

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import ru.vk.store.tv.R
import views.setBottomMargin
import views.setMarginEnd
import views.setTopMargin

/**
 * Lays out its children horizontally. If allowStacking is true and the children don't fit
 * horizontally, they are stacked vertically instead.
 */
class ButtonBarLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * While false, onMeasure never stacks or un-stacks the buttons.
     */
    private var allowStacking = false
    /**
     * Holds the width from the previous measure made while stacking is allowed. -1 means no
     * measure yet, so the first one always counts as wider.
     */
    private var lastWidthSize = -1
    fun setAllowStacking(allowStacking: Boolean) {
        if (this.allowStacking != allowStacking) {
            this.allowStacking = allowStacking
            // Turning stacking off while stacked restores the row at once. onMeasure will not
            // un-stack once stacking is disallowed.
            if (!this.allowStacking && orientation == VERTICAL) {
                setStacked(false)
            }
            requestLayout()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        if (allowStacking) {
            if (widthSize > lastWidthSize && orientation == VERTICAL) {
                // We're being measured wider this time, try un-stacking.
                setStacked(false)
            }
            lastWidthSize = widthSize
        }
        var needsRemeasure = false
        var measureSpec = widthMeasureSpec
        if (orientation == HORIZONTAL && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            // We already have the width to work with. Measure the individual buttons with AT_MOST
            // so they won't request extra space.
            measureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST)
            needsRemeasure = true
        }
        super.onMeasure(measureSpec, heightMeasureSpec)
        if (allowStacking && orientation != VERTICAL) {
            // Clearing the size bits leaves only the state flags. super.onMeasure sets
            // MEASURED_STATE_TOO_SMALL when the children wanted more width than they got.
            val measuredWidth = measuredWidthAndState and MEASURED_SIZE_MASK.inv()
            if (measuredWidth == MEASURED_STATE_TOO_SMALL) {
                // The children don't fit horizontally. Stack them, which needs a re-measure.
                setStacked(true)
                needsRemeasure = true
            }
        }
        if (needsRemeasure) {
            // Perform the re-measure again with our new orientation and size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        // Stays -1 if no child is visible, and minHeight then remains 0.
        var firstVisiblePosition = -1
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            if (c.visibility == VISIBLE) {
                firstVisiblePosition = i
                break
            }
        }
        var minHeight = 0
        if (firstVisiblePosition >= 0) {
            val firstVisibleChild = getChildAt(firstVisiblePosition)
            val layoutParams = firstVisibleChild.layoutParams as LayoutParams
            // For example, paddingTop 8, a 48 px child and margins of 4 and 4 give 64 before the
            // orientation-specific part is added.
            minHeight = paddingTop + firstVisibleChild.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
            if (orientation == VERTICAL) {
                val secondVisiblePosition = getNextVisiblePosition(firstVisiblePosition)
                if (secondVisiblePosition >= 0) {
                    val secondVisibleChild = getChildAt(secondVisiblePosition)
                    // In a stack this adds 16dp, which is 32 px at density 2.0, plus the second
                    // visible child's top padding. With only one visible child, nothing is added.
                    minHeight += (
                            16 * resources.displayMetrics.density
                                    ).toInt() + secondVisibleChild.paddingTop
                }
            } else {
                minHeight += paddingBottom
            }
        }
        // Assigns only on change, because setting the minimum height requests another layout.
        if (getMinimumHeight() != minHeight) {
            minimumHeight = minHeight
        }
    }

    private fun getNextVisiblePosition(startPos: Int): Int {
        for (i in startPos + 1 until childCount) {
            val c = getChildAt(i)
            if (c.visibility == VISIBLE) {
                return i
            }
        }
        return -1
    }

    /**
     * Each call reverses the child order. The shown callers only stack from a row and only
     * un-stack from a stack, so the calls alternate and the original order is restored.
     */
    private fun setStacked(stacked: Boolean) {
        orientation = if (stacked) VERTICAL else HORIZONTAL
        gravity = if (stacked) Gravity.RIGHT else Gravity.BOTTOM
        val spacer = findViewById<View>(R.id.spacer)
        if (spacer != null) {
            // When stacked, the spacer leaves the layout entirely; in the row it stays as
            // invisible filler.
            spacer.visibility = if (stacked) View.GONE else View.INVISIBLE
        }

        // Requires a child with android.R.id.button2, and the !! throws if it is absent. Its end,
        // top and bottom margins are cleared in both orientations.
        val button2 = findViewById<Button>(android.R.id.button2)!!
        setMarginEnd(button2, 0)
        setTopMargin(button2, 0)
        setBottomMargin(button2, 0)

        // Reverse the child order.
        run {
            // bringChildToFront moves a child to the end. Going from the second-last child down to
            // the first reverses the order, so A,B,C becomes A,C,B and then C,B,A.
            var i = childCount - 2
            while (i >= 0) {
                bringChildToFront(getChildAt(i))
                i--
            }
        }
    }

    /**
     * Never reports a negative minimum height.
     */
    override fun getMinimumHeight(): Int {
        return Math.max(0, super.getMinimumHeight())
    }

}
