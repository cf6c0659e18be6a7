/*
 * Reports whether constraints held for the given packages; only the failed case also carries the
 * constraints error type.
 */
package app.installer.model

import ru.vk.store.lib.installer.model.ConstraintsErrorType

internal sealed class ConstraintsCheckResult {
    data class ConstraintsSatisfied(val packages: String) : ConstraintsCheckResult()
    data class ConstraintsFailed(
        val packages: String,
        val constraintsErrorType: ConstraintsErrorType,
    ) : ConstraintsCheckResult()
}
