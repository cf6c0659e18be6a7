/*
 * Serializable navigation destination with no arguments for entering parental control.
 */
package ru.vk.store.feature.parentalControl.mode.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object ParentalControlEntryDestination : AppNavigator
