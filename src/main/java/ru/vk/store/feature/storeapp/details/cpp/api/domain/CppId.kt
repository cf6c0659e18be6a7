/*
 * Wraps a Long identifier in its own serializable type.
 */
package ru.vk.store.feature.storeapp.details.cpp.api.domain

import kotlinx.serialization.Serializable

@Serializable
data class CppId(val value: Long)
