/*
 * Immutable ad placement value that Parcelize makes parcelable and kotlinx.serialization can
 * encode. Only id, source and format are required, and the defaults ask for one non-native ad at
 * position 0.
 */
package ru.vk.store.feature.advertisement.api.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.vk.store.feature.advertisement.api.presentation.SlotId

@Parcelize
@Serializable
public data class AdSlot(
    val id: SlotId,
    val source: AdSource,
    val format: AdminAdFormat,
    val scope: AdScope? = null,
    val count: Int = 1,
    val position: Int = 0,
    val requestType: AdRequestType = AdRequestType.DEFAULT,
    val isNative: Boolean = false
) : Parcelable
