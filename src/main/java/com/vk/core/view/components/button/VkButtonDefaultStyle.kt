/*
 * Supplies the default look of VkButton: colour specs for each mode and appearance, plus sizes,
 * insets, margins and counter settings for each Size. resolveStyle is the main entry point. It
 * picks a ButtonStyleSpec by mode ordinal and appearance, then delegates to the builders in this
 * object or to VkButtonStyle.positive and negative. The size getters convert fixed dp or sp values
 * to pixels with Dimens against the given context. The Ints returned by getBackgroundAlpha,
 * getOverlayColor and getStrokeColor are theme attribute ids, not colours.
 */
package com.vk.core.view.components.button

import android.content.Context
import buttonstyle.ButtonBackgroundSpec
import buttonstyle.ButtonStyleSpec
import colors.ColorAttrSpec
import com.vk.core.view.components.button.VkButton.Appearance
import com.vk.core.view.components.button.VkButton.Mode
import com.vk.core.view.components.button.VkButton.Size
import com.vk.core.view.components.counter.VkCounter
import insets.TextInsets
import ru.vk.store.tv.R
import theme.resolveThemeResourceId
import app.ui.drawable.Dimens

/**
 * Дефолтный (внутренний) стиль отображения кнопки.
 */
internal object VkButtonDefaultStyle : VkButtonStyle {

    /**
     * resolveStyle returns this spec for mode 0 with the Secondary appearance.
     */
    override fun inverseContentStyle(context: Context): ButtonStyleSpec {
        return ButtonStyleSpec(
            container = ColorAttrSpec(R.attr.vk_ui_background_content_inverse),
            content = R.attr.vk_ui_text_contrast_themed,
            icon = R.attr.vk_ui_icon_contrast_themed,
            overlay = R.attr.vk_ui_text_primary,
            ripple = R.attr.vk_ui_background_content
        )
    }

    /**
     * resolveStyle returns this spec for mode 0 with the Contrast appearance.
     */
    override fun contrastStyle(): ButtonStyleSpec {
        return ButtonStyleSpec(
            container = ColorAttrSpec(R.attr.vk_ui_background_contrast),
            content = R.attr.vk_ui_text_primary_invariably,
            icon = R.attr.vk_ui_icon_primary_invariably,
            overlay = R.attr.vk_ui_text_contrast,
            ripple = R.attr.vk_ui_background_contrast_inverse
        )
    }

    /**
     * resolveStyle returns this spec for mode 0 with the Accent appearance.
     */
    override fun primaryStyle(context: Context): ButtonStyleSpec {
        return ButtonStyleSpec(
            container = ColorAttrSpec(R.attr.vk_ui_background_accent_themed),
            content = R.attr.vk_ui_text_contrast_themed,
            icon = R.attr.vk_ui_icon_contrast_themed,
            overlay = R.attr.vk_ui_text_accent_themed,
            ripple = R.attr.vk_ui_background_content
        )
    }

    /**
     * Only the container varies with backgroundAttr, and content, icon, overlay and ripple stay
     * fixed. resolveStyle passes the secondary alpha attribute for mode 1 and the transparent
     * attribute for modes 2 to 4.
     */
    override fun createAccentStyle(backgroundAttr: Int): ButtonStyleSpec {
        return ButtonStyleSpec(
            container = ColorAttrSpec(backgroundAttr),
            content = R.attr.vk_ui_text_accent_themed,
            icon = R.attr.vk_ui_icon_accent_themed,
            overlay = R.attr.vk_ui_text_contrast_themed,
            ripple = R.attr.vk_ui_background_accent_themed
        )
    }

    /**
     * Like createAccentStyle, only the container changes with backgroundAttr; used for the
     * Secondary appearance outside mode 0.
     */
    override fun createSecondaryStyle(backgroundAttr: Int): ButtonStyleSpec {
        return ButtonStyleSpec(
            container = ColorAttrSpec(backgroundAttr),
            content = R.attr.vk_ui_text_primary,
            icon = R.attr.vk_ui_icon_primary,
            overlay = R.attr.vk_ui_text_contrast,
            ripple = R.attr.vk_ui_icon_secondary
        )
    }

    /**
     * Used for the Contrast appearance outside mode 0; in mode 1 the container is the overlay
     * attribute from getOverlayColor.
     */
    override fun createInvariantStyle(backgroundAttr: Int): ButtonStyleSpec {
        return ButtonStyleSpec(
            container = ColorAttrSpec(backgroundAttr),
            content = R.attr.vk_ui_text_contrast,
            icon = R.attr.vk_ui_icon_contrast,
            overlay = R.attr.vk_ui_text_primary_invariably,
            ripple = R.attr.vk_ui_background_contrast
        )
    }

    /**
     * VkButtonTitleHelper uses this as the title's first-baseline-to-top height: 14 for Small and
     * 15 for Medium and Large, all through spToPx.
     */
    override fun getTextMargin(context: Context, buttonSize: Size): Int {
        return when (buttonSize) {
            Size.Small -> Dimens.spToPx(14, context)
            Size.Medium -> Dimens.spToPx(15, context)
            Size.Large -> Dimens.spToPx(15, context)
        }
    }

    override fun counterMode(): VkCounter.Mode {
        return VkCounter.Mode.Primary
    }

    override fun createBackgroundSpec(
        context: Context,
        mode: Mode,
        appearance: Appearance,
        color: Int,
        buttonCornerRadius: Float
    ): ButtonBackgroundSpec? {
        return null
    }

    override fun validateAppearance(context: Context, buttonMode: Mode, buttonAppearance: Appearance) {
        /* ignore */
    }

    override fun prepare(context: Context) {
        /* ignore */
    }

    /**
     * Density-scaled values of 2, 3 and 5 dp for Small, Medium and Large.
     */
    override fun getIconSize(context: Context, buttonSize: Size): Int {
        return when(buttonSize) {
            Size.Small -> Dimens.dpToPxInt(2, context)
            Size.Medium -> Dimens.dpToPxInt(3, context)
            Size.Large -> Dimens.dpToPxInt(5, context)
        }
    }

    /**
     * The typography attribute is resolved against the context's theme, so the returned style
     * resource follows the active theme.
     */
    override fun getTextAppearance(context: Context, buttonSize: Size): Int {
        val resId = when (buttonSize) {
            Size.Small -> R.attr.vk_ui_typography_subhead_medium
            Size.Medium -> R.attr.vk_ui_typography_headline2_medium
            Size.Large -> R.attr.vk_ui_typography_headline1_medium
        }
        return resId.resolveThemeResourceId(context)
    }

    /**
     * Returns an attribute id; resolveStyle uses it as the mode 1 container for Accent and
     * Secondary.
     */
    override fun getBackgroundAlpha(): Int {
        return R.attr.vk_ui_background_secondary_alpha
    }

    /**
     * Returns an attribute id; resolveStyle uses it as the mode 1 container for Contrast.
     */
    override fun getOverlayColor(): Int {
        return R.attr.vk_ui_overlay_primary
    }

    /**
     * Medium and Large share 24 dp, and getIconOffset subtracts from this value.
     */
    override fun getIconBoxSize(context: Context, buttonSize: Size): Int {
        return when (buttonSize) {
            Size.Small -> Dimens.dpToPxInt(16, context)
            Size.Medium -> Dimens.dpToPxInt(24, context)
            Size.Large -> Dimens.dpToPxInt(24, context)
        }
    }

    override fun getCounterColor(): VkCounter.Appearance {
        return VkCounter.Appearance.Kind.AccentRed
    }

    /**
     * Large buttons still use the Medium counter size.
     */
    override fun getCounterSize(size: Size): VkCounter.Size {
        return when (size) {
            Size.Small -> VkCounter.Size.Small
            Size.Medium -> VkCounter.Size.Medium
            Size.Large -> VkCounter.Size.Medium
        }
    }

    /**
     * The same 8 dp radius for every size.
     */
    override fun getCornerRadius(context: Context, size: Size): Float {
        return Dimens.dpToPxInt(8, context).toFloat()
    }

    /**
     * Returns 0 for any size and counter mode.
     */
    override fun getCounterOffset(context: Context, buttonSize: Size, counterMode: VkCounter.Mode): Int {
        return 0
    }

    /**
     * VkButtonTitleHelper uses this as the title's last-baseline-to-bottom height: 4 for Small and
     * 5 for the others, all through spToPx.
     */
    override fun getIconMargin(context: Context, buttonSize: Size): Int {
        return when (buttonSize) {
            Size.Small -> Dimens.spToPx(4, context)
            Size.Medium -> Dimens.spToPx(5, context)
            Size.Large -> Dimens.spToPx(5, context)
        }
    }

    override fun getSpacing(context: Context): Int {
        return Dimens.dpToPxInt(6, context)
    }

    /**
     * The vertical insets are fractional dp truncated by toInt. If dpToPx scales by a density of
     * 1.5, then 5.5 dp becomes 8.25 px and the top inset is 8.
     */
    override fun getTextInsets(context: Context, buttonSize: Size, buttonMode: Mode): TextInsets {
        // Режим кнопки сравнивается по порядковому номеру: для режима 4 горизонтальные отступы не задаются.
        return when (buttonSize) {
            Size.Small -> when (buttonMode.ordinal) {
                4 -> TextInsets(top = Dimens.dpToPx(5.5f, context).toInt(), bottom = Dimens.dpToPx(4.5f, context).toInt())
                else -> TextInsets(
                    top = Dimens.dpToPx(5.5f, context).toInt(),
                    bottom = Dimens.dpToPx(4.5f, context).toInt(),
                    start = Dimens.dpToPxInt(12, context),
                    end = Dimens.dpToPxInt(12, context),
                )
            }
            // Medium gives the same insets as Small; only Large uses larger values.
            Size.Medium -> when (buttonMode.ordinal) {
                4 -> TextInsets(top = Dimens.dpToPx(5.5f, context).toInt(), bottom = Dimens.dpToPx(4.5f, context).toInt())
                else -> TextInsets(
                    top = Dimens.dpToPx(5.5f, context).toInt(),
                    bottom = Dimens.dpToPx(4.5f, context).toInt(),
                    start = Dimens.dpToPxInt(12, context),
                    end = Dimens.dpToPxInt(12, context),
                )
            }
            Size.Large -> when (buttonMode.ordinal) {
                4 -> TextInsets(top = Dimens.dpToPx(9.5f, context).toInt(), bottom = Dimens.dpToPx(8.5f, context).toInt())
                else -> TextInsets(
                    top = Dimens.dpToPx(9.5f, context).toInt(),
                    bottom = Dimens.dpToPx(8.5f, context).toInt(),
                    start = Dimens.dpToPxInt(16, context),
                    end = Dimens.dpToPxInt(16, context),
                )
            }
        }
    }

    /**
     * 1 dp for every mode and appearance.
     */
    override fun getBorderWidth(context: Context, buttonMode: Mode, buttonAppearance: Appearance): Float {
        return Dimens.dpToPx(1.0f, context)
    }

    /**
     * Separate from getBorderWidth: 1 dp for Small and 2 dp for Medium and Large.
     */
    override fun getStrokeWidth(context: Context, size: Size): Float {
        return when (size) {
            Size.Small -> Dimens.dpToPx(1.0f, context)
            Size.Medium -> Dimens.dpToPx(2.0f, context)
            Size.Large -> Dimens.dpToPx(2.0f, context)
        }
    }

    /**
     * Worked example at density 2: Small gives 32 px from the icon box minus 5 px from 2.5 dp,
     * which is 27. Medium gives 48 − 4 = 44.
     */
    override fun getIconOffset(context: Context, size: Size): Int {
        val iconHeight = getIconBoxSize(context, size)
        val offset = if (size == Size.Small) Dimens.dpToPx(2.5f, context).toInt() else Dimens.dpToPxInt(2, context)
        return iconHeight - offset
    }

    /**
     * The inner when covers all five appearances, so any new Appearance value needs its own branch
     * here.
     */
    override fun getStrokeColor(buttonMode: Mode, buttonAppearance: Appearance): Int? {
        // Обводка есть только у режима с порядковым номером 3.
        return when (buttonMode.ordinal) {
            3 -> when (buttonAppearance) {
                Appearance.Accent -> R.attr.vk_ui_stroke_accent_themed
                Appearance.Positive -> R.attr.vk_ui_stroke_positive
                Appearance.Negative -> R.attr.vk_ui_stroke_negative
                Appearance.Secondary -> R.attr.vk_ui_field_border_alpha
                Appearance.Contrast -> R.attr.vk_ui_stroke_contrast
            }
            else -> null
        }
    }

    /**
     * Minimum heights of 30, 36 and 44 dp by size.
     */
    override fun getMinHeight(context: Context, buttonSize: Size): Int {
        return when (buttonSize) {
            Size.Small -> Dimens.dpToPxInt(30, context)
            Size.Medium -> Dimens.dpToPxInt(36, context)
            Size.Large -> Dimens.dpToPxInt(44, context)
        }
    }

    /**
     * Example: mode ordinal 1 with Accent calls createAccentStyle(getBackgroundAlpha()), which
     * gives a container of vk_ui_background_secondary_alpha with accent text. Positive and
     * Negative in mode 1 pass that same attribute directly instead.
     */
    override fun resolveStyle(context: Context, buttonMode: Mode, buttonAppearance: Appearance): ButtonStyleSpec {
        // Режим кнопки сравнивается по порядковому номеру: 0 — заливка, 1 — полупрозрачный фон, 2..4 — прозрачный фон.
        return when (buttonMode.ordinal) {
            0 -> when (buttonAppearance) {
                Appearance.Accent -> primaryStyle(context)
                // Positive and Negative filled specs are built inline rather than through the
                // helper builders.
                Appearance.Positive -> ButtonStyleSpec(
                    container = ColorAttrSpec(R.attr.vk_ui_background_positive),
                    content = R.attr.vk_ui_text_contrast,
                    icon = R.attr.vk_ui_icon_contrast,
                    overlay = R.attr.vk_ui_accent_green,
                    ripple = R.attr.vk_ui_background_contrast
                )
                Appearance.Negative -> ButtonStyleSpec(
                    container = ColorAttrSpec(R.attr.vk_ui_background_negative),
                    content = R.attr.vk_ui_icon_contrast,
                    icon = R.attr.vk_ui_icon_contrast,
                    overlay = R.attr.vk_ui_accent_red,
                    ripple = R.attr.vk_ui_background_contrast
                )
                Appearance.Secondary -> inverseContentStyle(context)
                Appearance.Contrast -> contrastStyle()
            }
            1 -> when (buttonAppearance) {
                Appearance.Accent -> createAccentStyle(getBackgroundAlpha())
                Appearance.Positive -> VkButtonStyle.positive(R.attr.vk_ui_background_secondary_alpha)
                Appearance.Negative -> VkButtonStyle.negative(R.attr.vk_ui_background_secondary_alpha)
                Appearance.Secondary -> createSecondaryStyle(getBackgroundAlpha())
                Appearance.Contrast -> createInvariantStyle(getOverlayColor())
            }
            // Modes 2 to 4 share colour specs; they differ only in stroke (mode 3) and horizontal
            // text insets (mode 4).
            2, 3, 4 -> when (buttonAppearance) {
                Appearance.Accent -> createAccentStyle(R.attr.vk_ui_transparent)
                Appearance.Positive -> VkButtonStyle.positive(R.attr.vk_ui_transparent)
                Appearance.Negative -> VkButtonStyle.negative(R.attr.vk_ui_transparent)
                Appearance.Secondary -> createSecondaryStyle(R.attr.vk_ui_transparent)
                Appearance.Contrast -> createInvariantStyle(R.attr.vk_ui_transparent)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
