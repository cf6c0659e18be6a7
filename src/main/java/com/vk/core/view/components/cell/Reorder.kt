/*
 * Holds the settings for a cell's reorder handle: an optional touch callback returning a Boolean,
 * a content description and a tint. It serializes under a fixed name, and the callback needs a
 * contextual serializer.
 */
package com.vk.core.view.components.cell

import android.view.MotionEvent
import descriptions.ContentDescription
import icons.IconTint
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.vk.core.view.components.cell.VkCell.Right.Reorder")
data class Reorder(
    @Contextual
    val onTouchEvent: ((MotionEvent) -> Boolean)? = null,
    val contentDescription: ContentDescription? = null,
    val iconTint: IconTint = IconTint.Default,
)
