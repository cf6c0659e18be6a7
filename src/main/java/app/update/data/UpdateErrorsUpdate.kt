/*
 * Update function that ignores the current stored value and always returns the dto it was built
 * with.
 */
package app.update.data

import ru.vk.store.feature.installedapp.update.impl.data.UpdateErrorsDto

class UpdateErrorsUpdate(
    private val dto: UpdateErrorsDto
) : suspend (UpdateErrorsDto) -> UpdateErrorsDto {
    override suspend operator fun invoke(current: UpdateErrorsDto): UpdateErrorsDto = dto
}
