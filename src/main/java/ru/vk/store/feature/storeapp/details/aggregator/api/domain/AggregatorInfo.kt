/*
 * Describes an aggregator by company name plus optional source, displayed source and informer
 * text.
 */
package ru.vk.store.feature.storeapp.details.aggregator.api.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only source has a default, so serialized input may omit it.
 */
@Serializable
@Parcelize
data class AggregatorInfo(
    val companyName: String,
    val source: String? = null,
    val displayedSource: String?,
    val informerText: String?
) : Parcelable
