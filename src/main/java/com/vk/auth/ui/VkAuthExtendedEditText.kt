/*
 * Builds an input field from a frame that holds an error-state edit text filling it and, at the
 * end-center, a horizontal container with an action button. The constructor reads styled
 * attributes by index, applies them to the edit text, and moves the frame's own background and
 * padding onto that edit text. When the action is enabled, listeners that receive this view are
 * attached, and updateClearButton swaps the button between a clear icon and gone, changing the
 * text's end padding with it. onMeasure reserves the container's width at the end of the text
 * through a compound drawable, and setErrorState forwards the flag to the edit text.
 */
package com.vk.auth.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.auth.phone.ClearTextClickListener
import app.auth.phone.EmptyTextAccessibilityDelegate
import app.auth.phone.ExtendedEditTextFocusListener
import app.auth.phone.ExtendedEditTextTextListener
import b5.l0_2
import app.ui.util.DensityUtils
import app.device.SdkVersion
import drawables.DrawableUtils
import fonts.FontLoader
import helpers.setGone
import helpers.show
import q.l
import ru.vk.store.tv.R
import styleable.StyleableAttrs
import app.theme2.ThemeUtils
import themecontext.ThemeWrapper
import app.util.CharSequenceUtils
import app.util.CollectionUtils

open class VkAuthExtendedEditText(context: Context, attrs: AttributeSet?) : FrameLayout(ThemeWrapper.wrap(context), attrs, 0) {

    val editText: VkAuthErrorStatedEditText
    val actionButton: l
    val container: LinearLayout
    /**
     * The padding attributes are kept so updateClearButton can restore the right padding after
     * zeroing it while the clear icon shows.
     */
    private var paddingLeft = 0
    private var paddingTop = 0
    private var paddingRight = 0
    private var paddingBottom = 0
    /**
     * No color is ever set on this drawable; only its bounds matter, as a spacer sized in
     * onMeasure.
     */
    val separatorDrawable = ColorDrawable()

    @DrawableRes
    val clearIconResId = R.drawable.vk_icon_cancel_24

    /**
     * Resolved once from the themed context and reused for both the attribute image and the clear
     * icon.
     */
    val iconTint = ColorStateList.valueOf(ThemeUtils.resolveThemeColor(R.attr.vk_ui_icon_secondary, context))

    companion object {

        // Side of the square action button when no size attribute is given.
        val defaultSize = DensityUtils.dpToPx(44)
        private val minSize = DensityUtils.dpToPx(52)
        private val padding = DensityUtils.dpToPx(16)
    }

    init {
        var layoutRes = 0
        var editTextId = 0
        var hint: String? = null
        var actionButtonId = 0
        var actionImage: Drawable? = null
        var actionDescription: String? = null
        var actionButtonSize = 0
        var imeOptions = 0
        var gravity = 0
        var inputType = 0
        var lines = 0
        var maxLines = 0
        var tintImage: ColorStateList? = null
        var maxLength = 0
        var typefaceRes = 0
        var textSize = 0
        var includeFontPadding = false
        var textColor: ColorStateList? = null
        var hintColor: ColorStateList? = null
        var textAppearance = 0
        var actionEnabled = false
        // Attributes are read by fixed index into StyleableAttrs.attrs, so each index must match
        // that array's order.
        context.obtainStyledAttributes(attrs, StyleableAttrs.attrs, 0, 0).apply {
            try {
                layoutRes = getResourceId(21, R.layout.vk_auth_error_stated_edit_text)
                editTextId = getResourceId(20, R.id.vk_auth_error_stated_edit_text)
                hint = getString(6)
                actionButtonId = getResourceId(18, R.id.vk_auth_error_stated_action_button)
                actionImage = getDrawable(19)
                actionDescription = getString(17)
                actionButtonSize = getDimensionPixelSize(23, defaultSize)
                imeOptions = getInt(12, 0)
                gravity = getInt(3, Gravity.CENTER_VERTICAL)
                paddingRight = getDimensionPixelSize(15, 0)
                paddingLeft = getDimensionPixelSize(14, 0)
                paddingTop = getDimensionPixelSize(4, 0)
                paddingBottom = getDimensionPixelSize(5, 0)
                inputType = getInt(11, 131073)
                lines = getInt(8, 1)
                maxLines = getInt(7, 1)
                tintImage = iconTint
                // -1 is the marker for no length limit, checked before any filter is installed.
                maxLength = getInt(10, -1)
                typefaceRes = getResourceId(13, 0)
                textSize = getDimensionPixelSize(0, 0)
                includeFontPadding = getBoolean(9, false)
                textColor = getColorStateList(1)
                hintColor = getColorStateList(2)
                textAppearance = getResourceId(22, 0)
                actionEnabled = getBoolean(16, false)
            } finally {
                // Recycling in finally releases the typed array even if a read throws.
                recycle()
            }
        }

        // Inflated without attaching, so its id and layout params can be set before addView.
        editText = LayoutInflater.from(context).inflate(layoutRes, this, false) as VkAuthErrorStatedEditText
        editText.id = editTextId
        editText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        editText.gravity = gravity
        editText.hint = hint
        editText.inputType = inputType
        editText.maxLines = maxLines
        editText.setLines(lines)
        editText.includeFontPadding = includeFontPadding
        // Applied before text size and typeface, so those explicit attributes override the
        // appearance's values.
        if (textAppearance != 0 && SdkVersion.isAtLeast(23)) {
            editText.setTextAppearance(textAppearance)
        }
        editText.setTextColor(textColor)
        editText.setHintTextColor(hintColor)
        if (typefaceRes != 0) {
            editText.setTypeface(FontLoader.load(typefaceRes, getContext()))
        }
        if (textSize != 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        if (maxLength != -1) {
            // Replaces every filter the inflated layout may have set with this single limit.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
        if (imeOptions != 0) {
            editText.imeOptions = imeOptions
        }
        // The frame's background is handed to the edit text here, then cleared on the frame below,
        // so it is drawn only once.
        editText.background = background
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL))
        actionButton = l(context, null)
        actionButton.id = actionButtonId
        // mutate keeps the tint from changing other users of the same drawable; with no image
        // attribute the button starts gone.
        val image = actionImage?.mutate()?.also { it.setTintList(tintImage) }
        if (image != null) {
            actionButton.setImageDrawable(image)
            show(actionButton)
        } else {
            setGone(actionButton)
        }
        actionButton.contentDescription = actionDescription
        actionButton.background = DrawableUtils.loadDrawable(R.drawable.vk_ripple_circle_highlight, context)
        actionButton.scaleType = ImageView.ScaleType.CENTER_INSIDE
        container = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // The button is square, using actionButtonSize for both width and height, for example
            // 44dp by default.
            addView(actionButton, actionButtonSize, actionButtonSize)
        }
        addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.END))
        // Without this flag no listeners are attached, and the button only changes through the
        // setters below.
        if (actionEnabled) {
            CollectionUtils.addTextListener(editText, ExtendedEditTextTextListener(this))
            actionButton.setOnClickListener(ClearTextClickListener(this))
            editText.onFocusChangeListener = ExtendedEditTextFocusListener(this)
        }
        l0_2.n(editText, EmptyTextAccessibilityDelegate())
        // Padding read from attributes went to the edit text, so the frame's own padding is
        // cleared to avoid doubling it.
        setBackground(null)
        setPadding(0, 0, 0, 0)
    }

    /**
     * The button shows the clear icon only when the text is non-empty, the field is enabled and
     * hasFocus is true; any other combination hides it and clears its description.
     */
    fun updateClearButton(hasFocus: Boolean) {
        val isTextOrHintExist = CharSequenceUtils.isNotNullOrEmpty(editText.text)
        val paddingLeft = paddingLeft
        val paddingBottom = paddingBottom
        val paddingTop = paddingTop
        val actionButton = this@VkAuthExtendedEditText.actionButton
        if (isTextOrHintExist && editText.isEnabled && hasFocus) {
            // If the icon fails to load, the button is set gone, but the clear description and
            // zero end padding are still applied.
            DrawableUtils.loadDrawable(clearIconResId, getContext())?.mutate()?.also { it.setTintList(iconTint) }
                ?.also {
                    actionButton.setImageDrawable(it)
                    show(actionButton)
                } ?: setGone(actionButton)
            actionButton.contentDescription = getContext().getString(R.string.vk_clear_input)
            // End padding drops to 0 while the button shows, because the spacer from onMeasure
            // already keeps text away from it.
            editText.setPadding(paddingLeft, paddingTop, 0, paddingBottom)
        } else {
            setGone(actionButton)
            actionButton.contentDescription = ""
            // Restores the right padding taken from attributes.
            editText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Keeps the text clear of the action button area on the end side.
        val separatorWidth = container.measuredWidth
        // container.measuredWidth is read before super.onMeasure, so it reflects the previous
        // measure pass and is 0 on the first.
        separatorDrawable.apply {
            // For example, a 44dp container gives a spacer 44dp wide and 1px tall at the text's
            // end.
            setBounds(0, 0, separatorWidth, 1)
        }
        editText.setCompoundDrawablesRelative(null, null, separatorDrawable, null)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setErrorState(isInErrorState: Boolean) {
        editText.setErrorState(isInErrorState)
    }

    /**
     * Replaces the clear-text click listener installed when the action is enabled.
     */
    fun setOnActionButtonClickListener(listener: OnClickListener) {
        actionButton.setOnClickListener(listener)
    }
}
