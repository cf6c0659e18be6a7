/*
 * Describes whether an update can be installed: unknown, a signature mismatch between the
 * installed and target version codes, or incompatible. An incompatible result also carries a
 * reason and the instant it was recorded.
 */
package app.update3

import kotlinx.datetime.Instant
import ru.vk.store.feature.installedapp.update.api.domain.IncompatibleReason

sealed class UpdateCompatibility {
    data object Unknown : UpdateCompatibility()

    data class SignatureMismatch(val installedVersionCode: Long, val targetVersionCode: Long) : UpdateCompatibility()
    data class Incompatible(
        val installedVersionCode: Long,
        val targetVersionCode: Long,
        val reason: IncompatibleReason,
        val recordedAt: Instant,
    ) : UpdateCompatibility()
}
