/*
 * Argument-free serializable destination; as a data object it has one instance.
 */
package ru.vk.store.feature.splash.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object SplashDestination : AppNavigator
