/*
 * Argument-free serializable singleton typed as AppNavigator, passable as a destination.
 */
package ru.vk.store.feature.install.deferred.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
public object DeferredInstallsDestination : AppNavigator
