/*
 * Describes a cell subtitle as serializable data: its text, an optional click callback, a line
 * limit, a truncation mode, and optional elements before and after it, modelled by the sealed
 * Along type, whose Icon case carries a source, a tint and an optional description.
 */
package com.vk.core.view.components.cell

import android.text.TextUtils
import callback.CallbackSerializer
import icon.IconSource
import icon.IconTint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import text.ContentDescription

@Serializable
@SerialName("com.vk.core.view.components.cell.VkCell.Middle.Subtitle")
data class Subtitle(
    val subtitle: ContentDescription,
    @Serializable(with = CallbackSerializer::class)
    val onClick: (() -> Unit)? = null,
    val maxLines: Int = Int.MAX_VALUE,
    val overflow: TextUtils.TruncateAt? = null,
    val before: Along? = null,
    val after: Along? = null,
) {

    companion object

    /**
     * SerialName on the sealed interface and on each subclass gives fixed type tags for the
     * polymorphic serialization of before and after.
     */
    @Serializable
    @SerialName("com.vk.core.view.components.cell.VkCell.Middle.Subtitle.Along")
    sealed interface Along {

        /**
         * iconTint falls back to IconTint.Default when omitted, and iconDescription may stay null.
         */
        @Serializable
        @SerialName("com.vk.core.view.components.cell.VkCell.Middle.Subtitle.Along.Icon")
        data class Icon(
            val icon: IconSource,
            val iconTint: IconTint = IconTint.Default,
            val iconDescription: ContentDescription? = null,
        ) : Along {

            companion object
        }

        companion object
    }
}
