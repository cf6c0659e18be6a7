/*
 * Serializable value that pairs a package name with its boolean silent flag.
 */
package ru.vk.store.feature.installedApp.update.silent.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class LastUpdateStatusDto(
    val packageName: String,
    val silent: Boolean
)
