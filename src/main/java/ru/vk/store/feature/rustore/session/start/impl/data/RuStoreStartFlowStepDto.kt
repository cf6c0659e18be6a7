/*
 * Serializable set of step kinds. Each constant serializes under its own name, except CLOSE_APP
 * and MINIMIZE_APP, which use their SerialName values.
 */
package ru.vk.store.feature.rustore.session.start.impl.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RuStoreStartFlowStepDto {

    AGREEMENTS,

    RECOMMENDATION,

    AUTH,

    @SerialName("EXIT") CLOSE_APP,

    @SerialName("HIDE") MINIMIZE_APP
}
