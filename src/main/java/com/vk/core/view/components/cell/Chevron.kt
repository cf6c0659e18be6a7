package com.vk.core.view.components.cell

import android.view.View
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import primitives.ContentDescription
import serializers.CallbackSerializer
import tints.IconTint

/**
 * Шеврон в правой части ячейки.
 */
@Serializable
@SerialName("com.vk.core.view.components.cell.VkCell.Right.Chevron")
data class Chevron(
    @Serializable(with = CallbackSerializer::class)
    val onClick: ((View) -> Unit)? = null,
    val contentDescription: ContentDescription? = null,
    val iconTint: IconTint = IconTint.Normal
)
