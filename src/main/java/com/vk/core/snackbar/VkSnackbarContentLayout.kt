/*
 * Lays out a snackbar's message and action text, deciding during measurement between a
 * side-by-side row and a vertical stack. init inflates the content and colors both texts from
 * theme attributes. If an attribute cannot be resolved, it logs the error instead of failing.
 * onMeasure measures once, decides on stacking, adjusts layout params, margins and padding, then
 * measures again.
 */
package com.vk.core.snackbar

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ru.vk.store.tv.R
import app.theme2.ThemeUtils
import views.setMarginEnd
import views.setMarginStart

class VkSnackbarContentLayout(context: Context, set: AttributeSet?) :
    LinearLayout(context, set) {
    @JvmField
    var maxLines = 2
    /**
     * null means undecided and false lets each measure decide again. Only true ends the decision
     * for good.
     */
    @JvmField
    var stacked: Boolean? = null
    val messageView: TextView
    val actionView: TextView

    fun getMaxLines(): Int {
        return maxLines
    }

    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Once stacked, the layout stays stacked.
        if (stacked != null && stacked != false) return
        // The message's text layout exists once the first super.onMeasure has measured the
        // children.
        val lineCount = messageView.layout.lineCount
        // The bar stacks if the message runs past maxLines or if the action measured any width.
        // With maxLines 2, a three-line message stacks, and a row survives only with a zero-width
        // action.
        val stacked = lineCount > maxLines || actionView.measuredWidth > 0
        this.stacked = stacked
        orientation = if (stacked) VERTICAL else HORIZONTAL
        gravity = if (stacked) Gravity.START else (Gravity.START or Gravity.CENTER_VERTICAL)
        // True when the action is visible. When stacked, it clears the message's padding. In a
        // row, its absence clears this layout's end margin.
        val hasPaddingLeft = actionView.visibility == VISIBLE
        if (stacked) {
            messageView.layoutParams = messageView.layoutParams.apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
            }
            setMarginStart(actionView, 0)
            if (hasPaddingLeft) {
                messageView.setPaddingRelative(0, 0, 0, 0)
            }
            setPaddingRelative(0, 0, 0, 0)
        } else {
            if (!hasPaddingLeft) {
                setMarginEnd(this, 0)
            }
        }
        // A second measure is needed because orientation, gravity, params and padding may have
        // changed since the first.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    init {
        View.inflate(context, R.layout.vk_snackbar_content, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        messageView = findViewById(R.id.tv_message)
        // If the color lookup fails, the text keeps its inflated color and construction goes on.
        runCatching {
            messageView.setTextColor(ThemeUtils.resolveThemeColor(R.attr.vk_ui_text_primary, context))
        }.onFailure {
            Log.e("VkSnackbarContentLayout", it.message, it)
        }
        actionView = findViewById(R.id.btn_action)
        runCatching {
            actionView.setTextColor(ThemeUtils.resolveThemeColor(R.attr.vk_ui_background_accent_themed, context))
        }.onFailure {
            Log.e("VkSnackbarContentLayout", it.message, it)
        }
    }
}
