package com.vk.core.view.components.button

import android.graphics.Color

/**
 * Константы цветов для VkButton.
 */
object VkButtonColors {

    /**
     * Светло-серый цвет (#F7F7F7).
     */
    val defaultColor = Color.rgb(247, 247, 247)

}
