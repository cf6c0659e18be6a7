/*
 * Models the extra content a cell's right side can show: an icon with tint, optional size,
 * description, enabled flag and click handler; a view built from params with a required content
 * size; or a placeholder. Icon and View serialize polymorphically under fixed serial names, and
 * their Size fields need a contextual serializer in the serializers module.
 */
package com.vk.core.view.components.cell

import android.util.Size
import descriptions.ContentDescription
import icons.IconSource
import icons.IconTint
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.OnClickSerializer

@Serializable
@SerialName("com.vk.core.view.components.cell.VkCell.Right.Extra")
sealed interface Extra {

    @Serializable
    @SerialName("com.vk.core.view.components.cell.VkCell.Right.Extra.Icon")
    data class Icon(
        val icon: IconSource,

        val iconTint: IconTint = IconTint.Default,

        @Contextual
        val iconSize: Size? = null,

        val iconDescription: ContentDescription? = null,

        val isEnabled: Boolean = true,

        @Serializable(with = OnClickSerializer::class)
        val onClick: (() -> Unit)? = null,
    ) : Extra

    // Not serializable, so it is not part of the sealed serializer's subclasses.
    class Placeholder : Extra {
        /**
         * Every Placeholder equals every other, so a new instance matches an earlier one; hashCode
         * returns the class's hash so that equal instances also share a hash.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Placeholder

        override fun hashCode(): Int = Placeholder::class.java.hashCode()

        override fun toString(): String = "Pair(first=null, second=null)"
    }

    @Serializable
    @SerialName("com.vk.core.view.components.cell.VkCell.Right.Extra.View")
    data class View(
        val params: VkCell.ViewParams,
        @Contextual
        val contentSize: Size
    ) : Extra
}
