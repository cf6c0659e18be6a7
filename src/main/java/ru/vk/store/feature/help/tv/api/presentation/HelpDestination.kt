/*
 * Single serializable, argument-free destination, passed wherever an AppNavigator is expected.
 */
package ru.vk.store.feature.help.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
public data object HelpDestination : AppNavigator
