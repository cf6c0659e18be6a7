/*
 * Declares VkGradientButton as a VkButton built from XML attributes, with no default style
 * attribute.
 */
package com.vk.superapp.ui

import android.content.Context
import android.util.AttributeSet
import com.vk.core.view.components.button.VkButton

public class VkGradientButton(
    context: Context,
    attrs: AttributeSet?,
) : VkButton(
    context,
    attrs,
    0
)
