package ru.vk.store.feature.bravetor.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

/**
 * Диалог об обнаруженном TUN.
 *
 * @property fromStartFlow Признак того, что диалог открыт из стартового флоу.
 */
@Serializable
data class TunDetectedDialogDestination(
    val fromStartFlow: Boolean = false,
) : AppNavigator
