/*
 * Serializable navigation key carrying one Boolean, scrollToUpdates, which is false when omitted.
 */
package ru.vk.store.feature.mine.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class UpdatesAndDownloadsDestination(val scrollToUpdates: Boolean = false) : AppNavigator
