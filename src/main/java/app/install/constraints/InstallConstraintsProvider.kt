/*
 * Checks and waits on PackageInstaller install constraints for one package, requiring only that
 * the app is not in the foreground. areInstallConstraintsSatisfied suspends until
 * checkInstallConstraints answers through ConstraintsResultConsumer, and returns true on any
 * failure. waitForInstallConstraints registers a broadcast to InstallConstraintsResultReceiver
 * with the platform instead of waiting itself. If that call throws, it reports the error and emits
 * a ConstraintsFailed event into the InstallStateBuffer's stateEvents rather than rethrowing.
 */
package app.install.constraints

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.pm.PackageInstaller.InstallConstraints
import android.content.pm.PackageInstaller.InstallConstraintsResult
import android.os.Build
import app.installer.InstallStateBuffer
import app.installer.model.ConstraintsCheckResult
import coroutines.CoroutineDispatchers
import errors.ErrorReporter
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLogger
import ru.vk.store.lib.installer.constraints.InstallConstraintsResultReceiver
import ru.vk.store.lib.installer.model.ConstraintsErrorType

internal class InstallConstraintsProvider(
    private val context: Context,
    private val nonFatalErrorSender: ErrorReporter,
    val installConstraintsStatusRepository: InstallStateBuffer,
    private val dispatchers: CoroutineDispatchers
) {

    /**
     * Looked up once at construction from the context's package manager and shared by both calls.
     */
    private val packageInstaller: PackageInstaller = context.packageManager.packageInstaller

    /**
     * Target component of the broadcast Intent handed to the platform in
     * waitForInstallConstraints.
     */
    private val receiverClass = InstallConstraintsResultReceiver::class.java

    suspend fun areInstallConstraintsSatisfied(packageName: String): Boolean {
        // Any exception from the check, including a synchronous throw passed on through the
        // continuation, is logged and yields true.
        return try {
            awaitConstraintsResult(packageName).areAllConstraintsSatisfied()
        } catch (cause: Exception) {
            AppLogger.tag("InstallConstraints")
            AppLogger.error(cause, "Failed to check install constraints")
            true
        }
    }

    /**
     * Turns the callback API into a suspension. The platform delivers the result on the io
     * dispatcher's executor, and ConstraintsResultConsumer resumes the coroutine with it.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun awaitConstraintsResult(
        packageName: String
    ): InstallConstraintsResult = suspendCancellableCoroutine { continuation: CancellableContinuation<InstallConstraintsResult> ->

        val consumer = ConstraintsResultConsumer(continuation)

        try {
            packageInstaller.checkInstallConstraints(
                listOf(packageName),
                InstallConstraints.Builder().setAppNotForegroundRequired().build(),
                dispatchers.io.asExecutor(),
                consumer,
            )
        } catch (exception: Exception) {
            // Resuming only while active avoids resuming a continuation the consumer or a
            // cancellation has already finished.
            if (continuation.isActive) {
                continuation.resumeWithException(exception)
            }
        }
    }

    /**
     * The lint check is suppressed for FLAG_MUTABLE, which the SDK check below guards at runtime.
     * The call returns at once; the platform reports to the receiver once the constraints are met
     * or timeoutMs elapses.
     */
    @SuppressLint("InlinedApi")
    fun waitForInstallConstraints(timeoutMs: Long, packageName: String) {
        try {
            // From S on, a PendingIntent must state its mutability; before S, no flag is passed.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }
            // getBroadcast returns null only with FLAG_NO_CREATE, which is never passed here. A
            // fixed requestCode of 0 and the same Intent match an existing PendingIntent, so
            // repeated calls reuse one.
            val intentSender = requireNotNull(
                PendingIntent.getBroadcast(
                    /* context = */ context,
                    /* requestCode = */ 0,
                    /* intent = */ Intent(context, receiverClass),
                    /* flags = */ flags,
                )
            ) { "May return null only if FLAG_NO_CREATE has been supplied." }.intentSender

            // The debug log after this call runs only when registration did not throw.
            packageInstaller.waitForInstallConstraints(
                listOf(packageName),
                InstallConstraints.Builder().setAppNotForegroundRequired().build(),
                intentSender,
                timeoutMs
            )

            AppLogger.tag("InstallConstraints")
            AppLogger.debug("waitForInstallConstraints called for packages: $packageName")
        } catch (e: SecurityException) {
            AppLogger.tag("InstallConstraints")
            AppLogger.debug("Failed to call waitForInstallConstraints (SecurityException): ${e.message}")
            nonFatalErrorSender.report(e)
            // A SecurityException maps to ConstraintsErrorType.ACCESS and any other Throwable to
            // OTHER. Both are reported as non-fatal, and tryEmit is used because this function is
            // not suspending.
            installConstraintsStatusRepository.stateEvents.tryEmit(
                ConstraintsCheckResult.ConstraintsFailed(
                    packageName,
                    ConstraintsErrorType.ACCESS
                )
            )
        } catch (throwable: Throwable) {
            AppLogger.tag("InstallConstraints")
            AppLogger.debug("Failed to call waitForInstallConstraints: ${throwable.message}")
            nonFatalErrorSender.report(throwable)
            installConstraintsStatusRepository.stateEvents.tryEmit(
                ConstraintsCheckResult.ConstraintsFailed(
                    packageName,
                    ConstraintsErrorType.OTHER
                )
            )
        }
    }
}
