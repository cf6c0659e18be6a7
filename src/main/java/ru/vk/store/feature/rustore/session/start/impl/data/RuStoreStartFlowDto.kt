/*
 * Serializable holder of an ordered list of start-flow step values.
 */
package ru.vk.store.feature.rustore.session.start.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class RuStoreStartFlowDto(val steps: List<RuStoreStartFlowStepDto>)
