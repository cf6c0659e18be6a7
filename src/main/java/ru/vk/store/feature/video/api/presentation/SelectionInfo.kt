/*
 * Parcelable and serializable record of a selection's id, index, name and appNum.
 */
package ru.vk.store.feature.video.api.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SelectionInfo(
    val id: String,
    val index: Int,
    val name: String,
    val appNum: Int,
) : Parcelable
