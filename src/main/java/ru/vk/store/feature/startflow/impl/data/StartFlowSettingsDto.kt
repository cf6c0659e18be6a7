/*
 * Serializable settings payload holding the list of start-flow step types, kept in order.
 */
package ru.vk.store.feature.startflow.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class StartFlowSettingsDto(
    val steps: List<StartFlowStepTypeDto>
)
