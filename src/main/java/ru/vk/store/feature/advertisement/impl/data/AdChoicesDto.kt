/*
 * Serializable ad-choices payload: an optional hide flag, absent meaning null, plus a required
 * options list.
 */
package ru.vk.store.feature.advertisement.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class AdChoicesDto(
    val hide: Boolean? = null,
    val options: List<OptionDto>,
)
