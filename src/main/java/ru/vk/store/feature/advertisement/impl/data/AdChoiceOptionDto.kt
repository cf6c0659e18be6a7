/*
 * One ad-choice option, decoded from JSON and parcelable; only name and shouldCloseAd must be
 * present.
 */
package ru.vk.store.feature.advertisement.impl.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key url fills clickLink, and the JSON key clickLink fills webUrl.
 */
@Parcelize
@Serializable
data class AdChoiceOptionDto(
    val copyText: String?,
    val id: Int?,
    val name: String,
    val shouldCloseAd: Boolean,
    val type: String?,
    @SerialName("url") val clickLink: String?,
    @SerialName("clickLink") val webUrl: String?
) : Parcelable
