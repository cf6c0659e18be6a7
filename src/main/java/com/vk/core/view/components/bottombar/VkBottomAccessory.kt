/*
 * A bottom bar that stacks a snackbar slot, a button slot, the inherited bottom slot and a player
 * slot into the inherited content layout. A positive and a negative button live in the button
 * slot. They are stacked vertically by default, or placed side by side after
 * setButtonsInline(true). onMeasure adds a gap under the positive button only while the buttons
 * are stacked and both are visible. The player slot shows only when asked and when it holds at
 * least one child.
 */
package com.vk.core.view.components.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.vk.core.view.components.button.VkButton
import units.dpToPxInt

@Suppress("MagicNumber")
internal class VkBottomAccessory constructor(
    context: Context,
    attrs: AttributeSet?,
) : BottomBarView(context, attrs, 0) {

    /**
     * Starts hidden; only setPlayerSlotVisible can reveal it, and only once content has been
     * added.
     */
    val playerSlot: FrameLayout = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        isVisible = false
    }

    /** View контейнер Snackbar (повідомлень). */
    val snackbarSlot: FrameLayout = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        isVisible = true
    }

    /**
     * Both buttons are built with the inherited themedContext and start hidden until callers show
     * them.
     */
    val positiveButton: VkButton = VkButton(themedContext).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        mode = VkButton.Mode.Primary
        appearance = VkButton.Appearance.Accent
        size = VkButton.Size.Medium
        isVisible = false
    }

    val negativeButton: VkButton = VkButton(themedContext).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        mode = VkButton.Mode.Secondary
        appearance = VkButton.Appearance.Accent
        size = VkButton.Size.Medium
        isVisible = false
    }

    /**
     * Records the current arrangement. setButtonsInline uses it to skip repeat calls, and
     * onMeasure uses it to decide on the gap between the buttons.
     */
    private var buttonsInline = false

    private val buttonSpacing = 8.dpToPxInt(context)

    init {
        slotViews.add(playerSlot)
        // Default stacked layout: positive above negative, matching buttonsInline = false.
        with(buttonSlot) {
            orientation = LinearLayout.VERTICAL
            addView(positiveButton)
            addView(negativeButton)
        }

        with(contentLayout) {
            setupLayout()

            addView(snackbarSlot)
            addView(buttonSlot)
            addView(bottomSlot)
            addView(playerSlot)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        (positiveButton.layoutParams as? LinearLayout.LayoutParams)?.also { params ->
            params.bottomMargin = if (!buttonsInline && positiveButton.isVisible && negativeButton.isVisible) {
                buttonSpacing
            } else {
                0
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setBoostEnabled(enabled: Boolean) {
        // A new style copy is assigned only when the flag actually changes.
        if (style.boostEnabled == enabled) return

        style = style.copy(boostEnabled = enabled)
    }

    fun setButtonsInline(areInline: Boolean) {
        if (buttonsInline == areInline) return

        buttonsInline = areInline
        // Both buttons are detached so they can be re-added in the order and with the layout
        // params of the new arrangement.
        buttonSlot.removeAllViews()

        val positive = positiveButton
        val negative = negativeButton

        if (areInline) {
            buttonSlot.orientation = LinearLayout.HORIZONTAL

            // Inline: the negative button wraps its content at the start with an 8dp end margin,
            // and the positive button takes all remaining width through weight 1.
            negative.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                marginEnd = buttonSpacing
            }

            positive.layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f,
            )

            buttonSlot.addView(negative)
            buttonSlot.addView(positive)
        } else {
            buttonSlot.orientation = LinearLayout.VERTICAL

            // Stacked: both buttons are full width with positive on top. The gap between them is
            // set later in onMeasure, not here.
            positive.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )

            negative.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )

            buttonSlot.addView(positive)
            buttonSlot.addView(negative)
        }
    }

    /**
     * Показує або ховає player slot.
     */
    fun setPlayerSlotVisible(visible: Boolean) {
        // An empty slot stays hidden even when visible is true, so content must be added before
        // this is called.
        playerSlot.isVisible = visible && playerSlot.childCount > 0
    }
}
