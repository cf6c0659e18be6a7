/*
 * Serializable navigation destination parameterized by a Long version code.
 */
package ru.vk.store.feature.rustore.update.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
data class AppUpdateDestination(
    val versionCode: Long
) : Destination
