/*
 * Serializable navigation destination for the search screen, carrying no arguments.
 */
package ru.vk.store.feature.storeapp.search.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object SearchDestination : AppNavigator
