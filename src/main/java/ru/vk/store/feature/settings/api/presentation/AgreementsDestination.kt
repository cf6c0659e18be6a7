/*
 * Single argument-free destination, encodable by kotlinx.serialization as a data object.
 */
package ru.vk.store.feature.settings.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object AgreementsDestination : AppNavigator
