/*
 * Serializable pair of a type label and a URL, read and written by kotlinx.serialization.
 */
package ru.vk.store.feature.advertisement.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class Statistics(
    val type: String,
    val url: String,
)
