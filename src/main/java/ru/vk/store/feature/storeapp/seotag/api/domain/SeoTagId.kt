/*
 * Wraps a Long so tag ids can't be mixed with other Longs.
 */
package ru.vk.store.feature.storeapp.seotag.api.domain

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Encoded by kotlinx serialization as the bare Long value.
 */
@Serializable
@JvmInline
value class SeoTagId(val value: Long)
