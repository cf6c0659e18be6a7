/*
 * Describes an extra subtitle for a cell as serializable data: its text, an optional click
 * callback, a line limit and a truncation mode.
 */
package com.vk.core.view.components.cell

import android.text.TextUtils
import callback.CallbackSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import text.ContentDescription

/**
 * Function types have no built-in serializer, so onClick is encoded through CallbackSerializer.
 */
@Serializable
@SerialName("com.vk.core.view.components.cell.VkCell.Middle.ExtraSubtitle")
data class ExtraSubtitle(
    val extraSubtitle: ContentDescription,
    @Serializable(with = CallbackSerializer::class)
    val onClick: (() -> Unit)? = null,
    val maxLines: Int = Int.MAX_VALUE,
    val overflow: TextUtils.TruncateAt? = null,
) {

    companion object
}
