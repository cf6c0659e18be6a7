/*
 * Wraps an inflated text view and a progress wheel in one button-like frame. setLoading swaps
 * which of the two is visible and turns clicks off while loading, while text, color, ellipsize and
 * max-lines calls go to the text view. The chosen text color also sets the wheel's bar color.
 */
package com.vk.auth.ui

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import colors.colorStateList
import com.pnikosis.materialishprogress.ProgressWheel
import app.device.SetHolder
import ru.vk.store.tv.R
import styleable.StyleableAttrs
import theme.ThemeWrapper

class VkLoadingButton(ctx: Context, set: AttributeSet?) : FrameLayout(ThemeWrapper.wrap(ctx), set, 0, R.style.VkAuth_Button_Primary) {
    @JvmField
    val textView: VkAuthTextView
    @JvmField
    val progressWheel: ProgressWheel
    @JvmField
    val dimWhenDisabled: Boolean

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.vk_auth_loader_button_layout, this, true)
        textView = v.findViewById(R.id.vk_loading_btn_textView)
        progressWheel = v.findViewById(R.id.vk_loading_btn_progress)

        setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

        val array = getContext().obtainStyledAttributes(
            set, StyleableAttrs.loadingButton,
            0, R.style.VkAuth_Button_Primary
        )
        val textColorId: Int
        val textAppearanceId: Int
        try {
            setText(array.getText(1))

            // -1 marks an absent resource id, so the text appearance and text color are applied
            // only when their attributes are set.
            textColorId = array.getResourceId(0, -1)
            textAppearanceId = array.getResourceId(2, -1)
            dimWhenDisabled = array.getBoolean(3, false)
        } finally {
            array.recycle()
        }

        textView.setText(getText())
        if (textAppearanceId != -1) {
            textView.setTextAppearance(
                context,
                textAppearanceId
            )
        }

        if (textColorId != -1) {
            setTextColor(textColorId)
        }

        if (dimWhenDisabled) {
            SetHolder.items
            throw NullPointerException()
        }
    }

    /**
     * Saves the wheel's bar color before child state is restored and sets it back afterwards, so
     * the color in effect before the restore is kept.
     */
    public override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        val barColor = progressWheel.barColor
        super.dispatchRestoreInstanceState(container)
        progressWheel.setBarColor(barColor)
    }

    /**
     * Reports the Button class name so accessibility services announce this frame as a button.
     */
    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name

    /**
     * Dims only when dimWhenDisabled is set: disabled gives alpha 0.64, and enabled restores 1.0.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (dimWhenDisabled) {
            setAlpha(
                if (enabled) 1.0f else 0.64f
            )
        }
    }

    fun setText(value: CharSequence?) {
        textView.setText(value)
    }

    fun getText(): CharSequence = textView.getText()

    fun setLoading(loading: Boolean) {
        var progressId: View = progressWheel

        // The text goes INVISIBLE rather than GONE, so it stays in layout and the frame keeps its
        // size while the wheel shows.
        if (loading) {
            progressId.setVisibility(View.VISIBLE)
            val mTextViewId2 = textView
            mTextViewId2.setVisibility(View.INVISIBLE)
            setClickable(false)
            return
        }
        progressWheel.setVisibility(View.INVISIBLE)
        textView.setVisibility(View.VISIBLE)
        setClickable(true)
    }

    fun setEllipsize(ellipsize: TextUtils.TruncateAt) {
        textView.setEllipsize(ellipsize)
    }

    /**
     * The id goes to the text view. The wheel takes the enabled-state color of the list the id
     * resolves to, or that list's default color when the enabled state has no entry.
     */
    fun setTextColor(textColor: Int) {
        textView.setTextColorStateList(textColor)
        val list = textColor.colorStateList(getContext())
        val colorStateTextEnabled = list.getColorForState(
            intArrayOf(android.R.attr.state_enabled),
            list.getDefaultColor()
        )
        progressWheel.setBarColor(colorStateTextEnabled)
    }

    fun setMaxLines(maxLines: Int) {
        textView.setMaxLines(maxLines)
    }

}
