/*
 * Navigation target carrying an UnavailableReason, which is serialized along with the destination.
 */
package ru.vk.store.feature.storeapp.status.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
public data class UnavailableReasonDestination(val unavailableReason: UnavailableReason) : AppNavigator
