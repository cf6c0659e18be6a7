/*
 * A serializable navigation destination that carries only the target version code.
 */
package ru.vk.store.feature.rustore.update.api.presentation

import app.navigation4.AppNavigator
import kotlinx.serialization.Serializable

@Serializable
data class RuStoreForceUpdateDestination(val versionCode: Long) : AppNavigator
