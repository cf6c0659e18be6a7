/*
 * Describes a cell title: its text, an optional click action, a line limit with optional
 * truncation, and optional content before and after the text, where each side holds one icon, two
 * icons or a custom view.
 */
package com.vk.core.view.components.cell

import android.text.TextUtils
import android.util.Size
import mm.IconSource
import mm.IconTint
import my.Contextual
import my.SerialName
import my.Serializable
import oj.ContentDescription
import om.FunctionSerializer

// Serial names keep the path of the class as nested in VkCell.Middle.
@Serializable
@SerialName("com.vk.core.view.components.cell.VkCell.Middle.Title")
data class Title(
    val title: ContentDescription,
    @Serializable(with = FunctionSerializer::class)
    val onClick: (() -> Unit)? = null,
    val maxLines: Int = Int.MAX_VALUE,
    val overflow: TextUtils.TruncateAt? = null,
    val before: Along? = null,
    val after: Along? = null,
) {

    /**
     * Sealed, so the before and after slots can only take the three cases declared inside it.
     */
    @Serializable
    @SerialName("com.vk.core.view.components.cell.VkCell.Middle.Title.Along")
    sealed interface Along {

        @Serializable
        @SerialName("com.vk.core.view.components.cell.VkCell.Middle.Title.Along.Icon")
        data class Icon(
            val icon: IconSource,
            val iconTint: IconTint = IconTint.Default,
            val iconDescription: ContentDescription? = null,
            val iconSize: @Contextual Size? = null
        ) : Along

        /**
         * Both parts must be Icon, so a Pair cannot contain another Pair or a View.
         */
        @Serializable
        @SerialName("com.vk.core.view.components.cell.VkCell.Middle.Title.Along.Pair")
        data class Pair(val first: Icon, val second: Icon) : Along

        /**
         * Unlike its siblings this is not a data class, so two View values are equal only if they
         * are the same instance, and that carries into Title equality.
         */
        @Serializable
        @SerialName("com.vk.core.view.components.cell.VkCell.Middle.Title.Along.View")
        class View(val params: VkCell.ViewParams, val size: @Contextual Size) : Along

    }

}
