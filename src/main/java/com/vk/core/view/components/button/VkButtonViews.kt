/*
 * Groups a button with its background helper, content and title view, plus the last style state,
 * which starts as null.
 */
package com.vk.core.view.components.button

import buttonstyle.ButtonContent
import buttonstyle.ButtonStyleState
import com.vk.core.view.components.text.VkFadeText

internal class VkButtonViews(
    val button: VkButton,
    val background: VkButtonBackground,
    val content: ButtonContent,
    val title: VkFadeText,
) {

    var style: ButtonStyleState? = null

}
