/*
 * On API 28 and above, sets the title's first and last baseline distances from the style's text
 * and icon margins and turns off fallback line spacing; on older versions the title is left
 * unchanged.
 */
package com.vk.core.view.components.button

import android.content.Context
import com.vk.core.view.components.text.VkFadeText
import app.device.SdkVersion

internal object VkButtonTitleHelper {

    fun applyBaselines(title: VkFadeText, context: Context, defaults: VkButtonStyle, size: VkButton.Size) {
        if (SdkVersion.isAtLeast(28)) {
            title.setFirstBaselineToTopHeight(defaults.getTextMargin(context, size))
            title.setLastBaselineToBottomHeight(defaults.getIconMargin(context, size))
            title.setFallbackLineSpacing(false)
        }
    }

}
