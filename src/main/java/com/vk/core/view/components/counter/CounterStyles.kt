/*
 * Maps a counter's mode, size and appearance to text styles, background theme attributes, padding
 * and icon size. applyTextStyle calls resolveTextAppearance to set the text style, then replaces
 * its text size with a pixel size read from a matching unscaled typography attribute.
 * resolveBackground returns a theme attribute id rather than a resolved color.
 */
package com.vk.core.view.components.counter

import android.content.Context
import android.util.TypedValue
import com.vk.core.view.components.counter.VkCounter.CounterAppearance
import com.vk.core.view.components.counter.VkCounter.CounterAppearance.CounterAppearanceCustom
import com.vk.core.view.components.counter.VkCounter.CounterAppearance.CounterAppearanceKind
import com.vk.core.view.components.counter.VkCounter.CounterAppearance.CounterTone
import com.vk.core.view.components.counter.VkCounter.CounterMode
import com.vk.core.view.components.counter.VkCounter.CounterSize
import com.vk.core.view.components.text.VkText
import app.ui.drawable.Dimens
import app.ui.helpers.ContextUtils
import ru.vk.store.tv.R

object CounterStyles {

    fun applyTextStyle(textView: VkText, mode: CounterMode, size: CounterSize) {
        val context = textView.context

        val resId = resolveTextAppearance(
            context = context,
            mode = mode,
            size = size
        )
        // Applied first so that the style's other properties stay in effect when the size is
        // overridden below.
        textView.setTextAppearance(resId)

        // Unscaled variant of the typography, used to pin the text size in pixels.
        val theme = when (mode) {
            CounterMode.Primary,
            CounterMode.FilledHighlighted -> when (size) {
                CounterSize.Small -> R.attr.vk_ui_typography_caption1_normal_unscaled
                CounterSize.Regular,
                CounterSize.Large -> R.attr.vk_ui_typography_headline2_medium_unscaled
            }

            CounterMode.Relaxed -> when (size) {
                CounterSize.Small -> R.attr.vk_ui_typography_footnote_normal_unscaled
                CounterSize.Regular,
                CounterSize.Large -> R.attr.vk_ui_typography_paragraph_normal_unscaled
            }
        }

        // Reads only android:textSize from the style that the chosen attribute points to in the
        // current theme.
        val attributes = context.obtainStyledAttributes(
            ContextUtils.resolveThemeResourceId(theme, context),
            intArrayOf(android.R.attr.textSize)
        )
        // A missing size yields -1, and the check below then keeps the size set by the text
        // appearance.
        val textSize = attributes.getDimensionPixelSize(0, -1)
        attributes.recycle()
        if (textSize > 0) {
            // Setting the size in pixels means the system font scale is not applied on top of it;
            // for example, a style size of 26 px stays 26 px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
    }

    /**
     * Primary mode picks a color attribute per appearance, with AccentRed and the High tone
     * sharing red; the other two modes ignore the appearance. A custom appearance in Primary mode
     * throws, so it must be handled before this call.
     */
    fun resolveBackground(context: Context, mode: CounterMode, appearance: CounterAppearance): Int = when (mode) {
        CounterMode.Primary -> when (appearance) {
            CounterAppearanceKind.Accent -> R.attr.vk_ui_background_accent_themed
            CounterAppearanceKind.Neutral -> R.attr.vk_ui_icon_secondary
            CounterAppearanceKind.AccentGreen -> R.attr.vk_ui_accent_green
            CounterAppearanceKind.AccentRed,
            CounterTone.High -> R.attr.vk_ui_accent_red
            CounterTone.Medium -> R.attr.vk_ui_background_accent_themed
            CounterTone.Low -> R.attr.vk_ui_icon_secondary
            is CounterAppearanceCustom -> throw NullPointerException()
        }
        CounterMode.FilledHighlighted -> R.attr.vk_ui_background_contrast
        CounterMode.Relaxed -> R.attr.vk_ui_transparent
    }

    fun resolvePadding(context: Context, mode: CounterMode, size: CounterSize): Int {
        // Relaxed returns 0 before any conversion; for example, Primary with Small gives 4 dp and
        // Primary with Large gives 6 dp, which Dimens then converts.
        val horizontalPaddingDp = when (mode) {
            CounterMode.Relaxed -> return 0
            CounterMode.Primary,
            CounterMode.FilledHighlighted -> when (size) {
                CounterSize.Small -> 4
                CounterSize.Regular,
                CounterSize.Large -> 6
            }
        }
        return Dimens.dpToPxInt(horizontalPaddingDp, context)
    }

    fun resolveIconSize(context: Context, size: CounterSize): Int = when (size) {
        CounterSize.Small -> Dimens.dpToPxInt(18, context)
        CounterSize.Regular,
        CounterSize.Large -> Dimens.dpToPxInt(24, context)
    }

    /**
     * Picks the same typography families as applyTextStyle but without the unscaled variants, and
     * resolves the chosen attribute to a style resource id through the current theme.
     */
    fun resolveTextAppearance(context: Context, mode: CounterMode, size: CounterSize): Int {
        val theme = when (mode) {
            CounterMode.Primary,
            CounterMode.FilledHighlighted -> when (size) {
                CounterSize.Small -> R.attr.vk_ui_typography_caption1_normal
                CounterSize.Regular,
                CounterSize.Large -> R.attr.vk_ui_typography_headline2_medium
            }

            CounterMode.Relaxed -> when (size) {
                CounterSize.Small -> R.attr.vk_ui_typography_footnote_normal
                CounterSize.Regular,
                CounterSize.Large -> R.attr.vk_ui_typography_paragraph_normal
            }
        }
        return ContextUtils.resolveThemeResourceId(theme, context)
    }
}
