/*
 * Maps a content badge's appearance, mode and size to its text color, pixel height and text style,
 * resolving each through theme attributes of the given Context. The ColorStop values are all built
 * with 0f and none of the functions below reads them. The functions share no state, so they can be
 * called in any order.
 */
package com.vk.core.view.components.badge

import android.content.Context
import color.ColorStop
import ru.vk.store.tv.R
import styles.resolveThemeResourceId
import app.theme2.ThemeUtils
import units.dpToPxInt

internal object BadgeDefaults {

    val colorNone = ColorStop(0f)

    // Constructed without being kept.
    init {
        ColorStop(0f)
    }

    val colorLight = ColorStop(0f)
    val colorMedium = ColorStop(0f)

    // Constructed without being kept.
    init {
        ColorStop(0f)
    }

    val colorHeavy = ColorStop(0f)
    val colorExtra = ColorStop(0f)
    val colorMax = ColorStop(0f)

    fun resolveTextColor(
        appearance: VkContentBadge.Appearance,
        mode: VkContentBadge.Mode,
        context: Context,
    ): Int = when (appearance) {
        is VkContentBadge.Appearance.AppearanceTone -> {
            // In every tone except Overlay, Primary mode takes the contrast text color and the
            // other modes take the tone's own color. Neutral is the one tone that splits Secondary
            // (primary text) from Tertiary (secondary text). Overlay ignores mode entirely.
            val textIdRes = when (appearance) {
                VkContentBadge.Appearance.AppearanceTone.Accent -> when (mode) {
                    VkContentBadge.Mode.Secondary,
                    VkContentBadge.Mode.Tertiary -> R.attr.vk_ui_text_accent
                    VkContentBadge.Mode.Primary -> R.attr.vk_ui_text_contrast
                }

                VkContentBadge.Appearance.AppearanceTone.Neutral -> when (mode) {
                    VkContentBadge.Mode.Secondary -> R.attr.vk_ui_text_primary
                    VkContentBadge.Mode.Tertiary -> R.attr.vk_ui_text_secondary
                    VkContentBadge.Mode.Primary -> R.attr.vk_ui_text_contrast
                }

                VkContentBadge.Appearance.AppearanceTone.Positive -> when (mode) {
                    VkContentBadge.Mode.Secondary,
                    VkContentBadge.Mode.Tertiary -> R.attr.vk_ui_accent_green
                    VkContentBadge.Mode.Primary -> R.attr.vk_ui_text_contrast
                }

                VkContentBadge.Appearance.AppearanceTone.Negative -> when (mode) {
                    VkContentBadge.Mode.Secondary,
                    VkContentBadge.Mode.Tertiary -> R.attr.vk_ui_accent_red
                    VkContentBadge.Mode.Primary -> R.attr.vk_ui_text_contrast
                }

                VkContentBadge.Appearance.AppearanceTone.Overlay -> R.attr.vk_ui_text_contrast
            }
            // The chosen value is a theme attribute, not a color, so it is resolved against the
            // context's current theme here.
            ThemeUtils.resolveThemeColor(textIdRes, context)
        }

        is VkContentBadge.Appearance.AppearanceContrast ->
            ThemeUtils.resolveThemeColor(R.attr.vk_ui_text_contrast, context)

        is VkContentBadge.Appearance.AppearanceCustom -> throw NullPointerException()
    }

    /**
     * Compact lowers Small and Medium by 4dp each, while Min stays at 12dp either way. For
     * example, Medium gives 20dp normally and 16dp when compact, converted to whole pixels for
     * this context.
     */
    fun getBadgeHeight(context: Context, size: VkContentBadge.Size, compact: Boolean): Int = when (size) {
        VkContentBadge.Size.Min -> 12.dpToPxInt(context)
        VkContentBadge.Size.Small -> if (compact) 12.dpToPxInt(context) else 16.dpToPxInt(context)
        VkContentBadge.Size.Medium -> if (compact) 16.dpToPxInt(context) else 20.dpToPxInt(context)
    }

    /**
     * Min and Small share the caption1 style and only Medium uses footnote. The attribute is then
     * resolved through the context's theme into a concrete style resource id.
     */
    fun getBadgeTextStyle(size: VkContentBadge.Size, context: Context): Int = when (size) {
        VkContentBadge.Size.Min -> R.attr.vk_ui_typography_caption1_medium_unscaled
        VkContentBadge.Size.Small -> R.attr.vk_ui_typography_caption1_medium_unscaled
        VkContentBadge.Size.Medium -> R.attr.vk_ui_typography_footnote_medium_unscaled
    }.resolveThemeResourceId(context)
}
