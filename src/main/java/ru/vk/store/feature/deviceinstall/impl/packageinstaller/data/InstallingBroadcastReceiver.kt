/*
 * Receives the status broadcast for a package-install session and republishes it as an
 * InstallStatus. onReceive keeps the broadcast open with goAsync, gets its dependencies from the
 * application context, and launches a coroutine on the ui dispatcher they provide. That coroutine
 * reads the session extras and maps the status code to success, pending user action or a typed
 * failure. It then emits the result to the shared install status flow and finishes the pending
 * broadcast.
 */
package ru.vk.store.feature.deviceinstall.impl.packageinstaller.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller

import androidx.compose.foundation.lazy.layout.e
import androidx.core.content.b

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.vk.store.feature.deviceinstall.api.domain.InstallStatus
import ru.vk.store.feature.deviceinstall.api.domain.InstallingErrorType

import timber.log.Timber

internal class InstallingBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Without both a context and an intent there is nothing to read, so the broadcast ends at
        // once and goAsync is never called.
        if (context == null || intent == null) return
        // goAsync keeps the broadcast alive after onReceive returns, so the coroutine below can
        // still emit. The result must be finished at the end.
        val pendingResult = goAsync()
        val appContext = context.applicationContext
        val entryPoint = e.l(appContext, AppDependencies::class.java) as AppDependencies
        // A new scope is built for each broadcast and is not kept or cancelled anywhere in this
        // class.
        val scope = CoroutineScope(entryPoint.dispatchers().ui())
        scope.launch {
            val packageName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME)
            val sessionId = intent.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, PackageInstaller.SessionInfo.INVALID_ID)
            val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, DEFAULT_CODE)
            val msg = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
            val confirmationIntent = b.a(intent) as Intent?
            val intentAction = confirmationIntent?.action

            Timber.a("Install session status received for $packageName. sessionId: $sessionId, status: $status, message: $msg")

            var installSessionsState: InstallStatus? = null
            // A broadcast without a valid session id leaves the state null, so nothing is emitted
            // for it.
            if (sessionId != PackageInstaller.SessionInfo.INVALID_ID) {
                when (status) {
                    PackageInstaller.STATUS_SUCCESS -> {
                        installSessionsState = InstallStatus.InstallSuccess(
                            sessionId = sessionId,
                            packageName = packageName,
                        )
                    }
                    PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                        // If the confirmation intent is missing or has no action, the state stays
                        // null and no PendingUserAction is sent.
                        intentAction?.let {
                            installSessionsState = InstallStatus.PendingUserAction(
                                confirmation = it,
                                sessionId = sessionId,
                                isManualInstall = false,
                            )
                        }
                    }
                    else -> {
                        // Map the installer failure status to an error type
                        val errorType = when (status) {
                            PackageInstaller.STATUS_FAILURE_BLOCKED -> InstallingErrorType.BLOCKED
                            PackageInstaller.STATUS_FAILURE_ABORTED -> InstallingErrorType.ABORTED
                            PackageInstaller.STATUS_FAILURE_INVALID -> InstallingErrorType.INVALID
                            PackageInstaller.STATUS_FAILURE_CONFLICT -> InstallingErrorType.CONFLICT
                            PackageInstaller.STATUS_FAILURE_STORAGE -> InstallingErrorType.STORAGE
                            PackageInstaller.STATUS_FAILURE_INCOMPATIBLE -> InstallingErrorType.INCOMPATIBLE
                            else -> InstallingErrorType.UNKNOWN
                        }
                        // The extra message is built only for UNKNOWN errors. For example,
                        // STATUS_FAILURE_STORAGE maps to STORAGE with a null message, while an
                        // unmapped code such as 99 maps to UNKNOWN with text that includes "error
                        // status = 99".
                        installSessionsState = InstallStatus.InstallFailure(
                            sessionId = sessionId,
                            packageName = packageName,
                            error = errorType,
                            message = "PackageInstallerError. Package name = $packageName, session id = $sessionId, error status = $status"
                                .takeIf { errorType == InstallingErrorType.UNKNOWN },
                            statusMessage = msg,
                        )
                    }
                }
            }

            // emit can suspend until collectors take the value, so finish runs only after
            // delivery.
            installSessionsState?.let { entryPoint.installStatusFlow().emit(it) }
            pendingResult.finish()
        }

    }

    companion object {
        /**
         * Used as the status when the intent has no EXTRA_STATUS extra.
         */
        private const val DEFAULT_CODE = 0
    }
}
