/*
 * Serializable navigation target for loyalty that carries no arguments.
 */
package ru.vk.store.feature.loyalty.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object LoyaltyDestination : AppNavigator
