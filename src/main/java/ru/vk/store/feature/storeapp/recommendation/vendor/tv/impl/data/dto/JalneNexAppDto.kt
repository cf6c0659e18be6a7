/*
 * Serializable entry naming one recommended app solely by its package name.
 */
package ru.vk.store.feature.storeapp.recommendation.vendor.tv.impl.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class JalneNexAppDto(
    val packageName: String
)
