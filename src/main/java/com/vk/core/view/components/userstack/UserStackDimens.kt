/*
 * Maps each user stack size to a fixed avatar diameter, cutout diameter, avatar step and counter
 * typography attribute, which VkMiniUserStack applies to its avatar view.
 */
package com.vk.core.view.components.userstack

import android.content.Context
import ru.vk.store.tv.R

object UserStackDimens {

    fun getAvatarSize(size: VkUserStack.Size, context: Context): Float = when (size) {
        VkUserStack.Size.Large -> 32f
        VkUserStack.Size.Medium -> 24f
        VkUserStack.Size.Small -> 16f
    }

    /**
     * Each cutout is wider than its avatar, e.g. Large 36 against 32, leaving 2 on each side.
     */
    fun getCutoutDiameter(size: VkUserStack.Size, context: Context): Float = when (size) {
        VkUserStack.Size.Large -> 36f
        VkUserStack.Size.Medium -> 27f
        VkUserStack.Size.Small -> 18f
    }

    fun getAvatarOffset(size: VkUserStack.Size, context: Context): Float = when (size) {
        VkUserStack.Size.Large -> 29f
        VkUserStack.Size.Medium -> 22f
        VkUserStack.Size.Small -> 14.5f
    }

    /**
     * Returns a theme attribute rather than a style id; the caller resolves it against the current
     * theme.
     */
    fun getCounterTextStyle(size: VkUserStack.Size, context: Context): Int = when (size) {
        VkUserStack.Size.Small -> R.attr.vk_ui_typography_caption3_caps_semi_bold
        VkUserStack.Size.Medium -> R.attr.vk_ui_typography_caption2_caps
        VkUserStack.Size.Large -> R.attr.vk_ui_typography_footnote_caps
    }
}
