/*
 * Serializable start-flow step kinds; each constant is encoded under its own name.
 */
package ru.vk.store.feature.startflow.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal enum class StartFlowStepTypeDto {
    AGREEMENTS, AUTH
}
