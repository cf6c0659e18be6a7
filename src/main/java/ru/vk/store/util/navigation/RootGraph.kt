/*
 * A single serializable object implementing AppNavigator that carries no fields.
 */
package ru.vk.store.util.navigation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
internal data object RootGraph : AppNavigator
