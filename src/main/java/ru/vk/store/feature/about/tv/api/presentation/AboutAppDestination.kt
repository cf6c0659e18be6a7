/*
 * A serializable singleton that implements AppNavigator and carries no data.
 */
package ru.vk.store.feature.about.tv.api.presentation

import app.navigation4.AppNavigator
import kotlinx.serialization.Serializable

@Serializable
data object AboutAppDestination : AppNavigator
