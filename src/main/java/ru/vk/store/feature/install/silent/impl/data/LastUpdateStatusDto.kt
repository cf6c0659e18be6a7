/*
 * Serializable record pairing a package name with a silent flag.
 */
package ru.vk.store.feature.install.silent.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class LastUpdateStatusDto(
    val packageName: String,
    val silent: Boolean,
)
