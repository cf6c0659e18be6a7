/*
 * Serializable record naming one installed package whose updates are ignored.
 */
package ru.vk.store.feature.installedApp.update.ignore.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class IgnoredAppUpdateDto(
    val packageName: String,
)
