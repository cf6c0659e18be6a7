/*
 * Wraps an integer slot id as an inline, parcelable and serializable value.
 */
package ru.vk.store.feature.advertisement.api.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@JvmInline
value class SlotId(val value: Int): Parcelable
