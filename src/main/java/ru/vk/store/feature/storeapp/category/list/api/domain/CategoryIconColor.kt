/*
 * Category icon colours, each serialized under its @SerialName string rather than its constant
 * name.
 */
package ru.vk.store.feature.storeapp.category.list.api.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class CategoryIconColor {
    @SerialName("blue")
    BLUE,

    @SerialName("green")
    GREEN,

    @SerialName("orange")
    ORANGE,

    /**
     * Multi-word constants map to camelCase strings.
     */
    @SerialName("orangeFire")
    ORANGE_FIRE,

    @SerialName("purple")
    PURPLE,

    @SerialName("violet")
    VIOLET,

    @SerialName("raspberryPink")
    RASPBERRY_PINK,
}
