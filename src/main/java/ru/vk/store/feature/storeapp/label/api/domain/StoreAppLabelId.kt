/*
 * Wraps a Long label identifier as a serializable inline value class.
 */
package ru.vk.store.feature.storeapp.label.api.domain

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class StoreAppLabelId(val value: Long)
