/*
 * A stateless, serializable singleton with no arguments that implements AppNavigator.
 */
package ru.vk.store.feature.storeapp.install.availability.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object UnknownSourcesDestination : AppNavigator
