/*
 * Serializable navigation destination implementing AppNavigator; its only argument, key, defaults
 * to null.
 */
package ru.vk.store.feature.auth.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class AuthDestination(val key: String? = null) : AppNavigator {
    companion object
}
