/*
 * Marks the stored status as accepted by setting its accepted flag to true through copy, so its
 * other fields are kept.
 */
package bririlin

import recommendation.start.data.StatusRepository

internal class SetBririLinAcceptedUseCase(
    private val statusRepository: StatusRepository,
) {
    suspend operator fun invoke() {
        statusRepository.update { status ->
            status.copy(accepted = true)
        }
    }
}
