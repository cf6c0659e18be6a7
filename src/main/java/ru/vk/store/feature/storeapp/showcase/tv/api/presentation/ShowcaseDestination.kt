/*
 * Serializable singleton navigation target for the TV showcase, usable as an AppNavigator.
 */
package ru.vk.store.feature.storeapp.showcase.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
public data object ShowcaseDestination : AppNavigator
