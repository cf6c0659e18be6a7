/*
 * Receives the platform broadcast that carries a PackageInstaller install-constraints result and
 * republishes it as a ConstraintsCheckResult on the installer module's shared installStateBuffer.
 * It finds that buffer through the application context, which must implement
 * ScopedFeatureProvider. Only the first package name in the broadcast is reported. An unsatisfied
 * result and a missing result both become ConstraintsFailed with OTHER, so listeners always get an
 * outcome once a package name is present.
 */
package ru.vk.store.lib.installer.constraints

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller

import featureprovider.ScopedFeatureProvider
import app.installer.InstallerModule
import app.installer.model.ConstraintsCheckResult
import logging.AppLogger
import ru.vk.store.lib.installer.model.ConstraintsErrorType

class InstallConstraintsResultReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        AppLogger.setTag("InstallConstraints")
        AppLogger.info("Install constraints broadcast received: $intent")
        if (context == null || intent == null) {
            AppLogger.setTag("InstallConstraints")
            AppLogger.warn("Context or intent is null, skipping processing")
            return
        }

        val extras = intent.extras
        if (extras == null) {
            AppLogger.setTag("InstallConstraints")
            AppLogger.warn("Intent extras are null, skipping processing")
            return
        }

        // Throws instead of returning, so an application that does not implement
        // ScopedFeatureProvider crashes the receiver rather than silently dropping the result.
        val provider = context.applicationContext as? ScopedFeatureProvider
            ?: throw IllegalStateException("Application must implement ScopedFeatureProvider")
        val buffer = provider.getFeature(InstallerModule::class.java).installStateBuffer
        // This is the typed getParcelable overload added in API 33, and it yields null when the
        // key is absent.
        val result = extras.getParcelable(PackageInstaller.EXTRA_INSTALL_CONSTRAINTS_RESULT, PackageInstaller.InstallConstraintsResult::class.java)

        val packageNames = extras.getStringArray(Intent.EXTRA_PACKAGES) ?: emptyArray()
        // Returning here emits nothing, and it guarantees the array has at least one entry, which
        // the pkgString!! calls below rely on.
        if (packageNames.isEmpty()) {
            return
        }
        val pkgString = packageNames.firstOrNull()

        AppLogger.setTag("InstallConstraints")
        AppLogger.info(
            """
            ╔═══════════════════════════════════════════════════════════╗
            ║ Install Constraints Result
            ║ Packages: $pkgString
            ║ Constraints Satisfied: ${result?.areAllConstraintsSatisfied()}
            ╚═══════════════════════════════════════════════════════════╝
                """.trimIndent(),
        )

        if (result != null && result.areAllConstraintsSatisfied()) {
            AppLogger.setTag("InstallConstraints")
            AppLogger.info("All constraints satisfied for packages: $pkgString")
            // tryEmit is used because onReceive is not a suspending context, and its Boolean
            // outcome is ignored.
            buffer.stateEvents.tryEmit(
                ConstraintsCheckResult.ConstraintsSatisfied(
                    packages = pkgString!!,
                )
            )
        } else if (result != null) {
            AppLogger.setTag("InstallConstraints")
            AppLogger.warn("Constraints NOT satisfied for packages: $pkgString")
            buffer.stateEvents.tryEmit(
                ConstraintsCheckResult.ConstraintsFailed(
                    packages = pkgString!!,
                    constraintsErrorType = ConstraintsErrorType.OTHER,
                )
            )
        } else {
            // A null result means the extra could not be read, and it is reported as a failure so
            // that waiters are not left without an event.
            AppLogger.setTag("InstallConstraints")
            AppLogger.error("InstallConstraintsResult is null")
            buffer.stateEvents.tryEmit(
                ConstraintsCheckResult.ConstraintsFailed(
                    packages = pkgString!!,
                    constraintsErrorType = ConstraintsErrorType.OTHER,
                )
            )
        }
    }
}
