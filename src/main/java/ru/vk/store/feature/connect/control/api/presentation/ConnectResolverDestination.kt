/*
 * A serializable navigation target with no arguments, declared as a data object.
 */
package ru.vk.store.feature.connect.control.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object ConnectResolverDestination : AppNavigator
