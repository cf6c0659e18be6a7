/*
 * Closed set of states a patch run can be in; only Failed carries data, an error type and an
 * optional message.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import ru.vk.store.feature.rustore.update.api.domain.PatchingErrorType

sealed class UpdateProcessState {
    data object InProgress : UpdateProcessState()

    data object Succeeded : UpdateProcessState()

    data class Failed(
        val errorType: PatchingErrorType,
        val errorMessage: String?
    ) : UpdateProcessState()

    data object Cancelled : UpdateProcessState()
}
