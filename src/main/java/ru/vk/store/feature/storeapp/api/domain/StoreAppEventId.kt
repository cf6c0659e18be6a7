/*
 * Wraps a Long event id inline, so it serializes as a bare number.
 */
package ru.vk.store.feature.storeapp.api.domain

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class StoreAppEventId(val value: Long)
