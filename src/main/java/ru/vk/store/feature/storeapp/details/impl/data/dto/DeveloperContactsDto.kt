/*
 * Serializable developer contact fields, any of which may be null; a missing maxMessenger key
 * decodes as null through its default.
 */
package ru.vk.store.feature.storeapp.details.impl.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeveloperContactsDto(
    val email: String?,
    val website: String?,
    val vkCommunity: String?,
    val maxMessenger: String? = null,
)
