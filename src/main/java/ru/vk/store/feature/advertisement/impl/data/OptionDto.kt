/*
 * Holds one ad option decoded by kotlinx.serialization.
 */
package ru.vk.store.feature.advertisement.impl.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key clickLink decodes into webUrl and key url into clickLink; absent optional fields become
 * null.
 */
@Serializable
data class OptionDto(
    val name: String,
    val shouldCloseAd: Boolean,
    val type: String,
    @SerialName("clickLink")
    val webUrl: String? = null,
    val copyText: String? = null,
    @SerialName("url")
    val clickLink: String? = null,
)
