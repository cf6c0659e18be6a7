/*
 * Maps an UpdateCompatibility outcome to the UpdateErrorDto used for storage, writing enum values
 * as their name strings. Incompatible carries both version codes, the reason name and the
 * recording time as epoch milliseconds. SignatureMismatch carries only the version codes. Unknown
 * sets just the type, and every field not passed keeps its constructor default.
 */
package app.update.data

import ru.vk.store.feature.installedapp.update.api.domain.IncompatibleReason
import ru.vk.store.feature.installedapp.update.impl.data.UpdateErrorDto
import ru.vk.store.feature.installedapp.update.impl.domain.UpdateErrorType
import app.update3.UpdateCompatibility

class UpdateErrorMapper {

    fun toDto(domain: UpdateCompatibility): UpdateErrorDto = when (domain) {
        is UpdateCompatibility.Incompatible -> UpdateErrorDto(
            type = UpdateErrorType.INCOMPATIBLE.name,
            installedVersionCode = domain.installedVersionCode,
            targetVersionCode = domain.targetVersionCode,
            incompatibleReason = domain.reason.name,
            recordedAtMillis = domain.recordedAt.toEpochMilliseconds()
        )
        is UpdateCompatibility.SignatureMismatch -> UpdateErrorDto(
            type = UpdateErrorType.SIGNATURE_MISMATCH.name,
            installedVersionCode = domain.installedVersionCode,
            targetVersionCode = domain.targetVersionCode
        )
        // Unknown is matched by equality rather than a type check, so it is a single instance.
        UpdateCompatibility.Unknown -> UpdateErrorDto(
            type = UpdateErrorType.UNKNOWN.name
        )
    }
}
