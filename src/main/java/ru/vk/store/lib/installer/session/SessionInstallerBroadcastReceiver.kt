/*
 * Receives PackageInstaller status broadcasts for install sessions, turns each status into an
 * InstallSessionState and emits it into the progressEvents flow of the installer module's
 * InstallProgressBuffer. The buffer is looked up through the application context, which must
 * implement ScopedFeatureProvider. Success, pending-user-action and failure statuses each produce
 * exactly one state. On Android 14 and later, a broadcast carrying the pre-approval flag gets the
 * pre-approval variant of that state. Broadcasts without a context, an intent, extras or a session
 * id emit nothing.
 */
package ru.vk.store.lib.installer.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.os.Parcelable

import compat.fullSdkInt
import featureprovider.ScopedFeatureProvider
import app.installer.InstallerModule
import app.installer.InstallProgressBuffer
import app.installer.model.InstallSessionState
import intentcompat.getConfirmIntent
import logging.AppLogger
import ru.vk.store.lib.installer.model.InstallErrorType

/**
 * Этот класс нужен для приема системных сообщений, рассылаемых по установленному бродкасту во время установки.
 * Сообщения содержат в себе информацию о текущем статусе установки, этот статус мы и передаем дальше.
 */
internal class SessionInstallerBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        AppLogger.setTag("NewInstallFlow")
        AppLogger.log("install broadcast received $intent")
        val bundle = intent?.extras
        // Bails out before any lookup, so a broadcast with no extras is logged above but produces
        // no state.
        if (context == null || intent == null || bundle == null) return
        // Throws instead of returning silently, so a misconfigured application fails on the first
        // broadcast.
        val provider = context.applicationContext as? ScopedFeatureProvider
            ?: throw IllegalStateException("Application must implement ScopedFeatureProvider")
        // The unchecked cast throws ClassCastException if the module's buffer is of any other
        // type.
        val updateManager = provider.getFeature(InstallerModule::class.java).progressBuffer.value as InstallProgressBuffer
        val status = bundle.getInt(PackageInstaller.EXTRA_STATUS)
        // A missing session id defaults to -1, which is rejected only after logging, so such
        // broadcasts still appear in the log.
        val sessionId = bundle.getInt(PackageInstaller.EXTRA_SESSION_ID, -1)
        val statusMessage = bundle.getString(PackageInstaller.EXTRA_STATUS_MESSAGE)
        // Prefers the package name from the extras and otherwise asks the system for the session's
        // info; the result stays null if neither source has it.
        val packageName = bundle.getString(PackageInstaller.EXTRA_PACKAGE_NAME)
            ?: context
                .packageManager
                .packageInstaller
                .getSessionInfo(sessionId)
                ?.appPackageName
        // The joined key names are used only in the log line, to show what the broadcast actually
        // carried.
        val keys = bundle.keySet().joinToString()
        // EXTRA_PRE_APPROVAL exists only from API 34, so on older devices every broadcast is
        // treated as a regular session event.
        val confirmPreApproval = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            bundle.getBoolean(PackageInstaller.EXTRA_PRE_APPROVAL)
        } else {
            false
        }
        AppLogger.setTag("NewInstallFlow")
        // The readable name is for logging only; an unknown code keeps its raw number in the text.
        val statusName = when (status) {
            PackageInstaller.STATUS_PENDING_USER_ACTION -> "STATUS_PENDING_USER_ACTION"
            PackageInstaller.STATUS_SUCCESS -> "STATUS_SUCCESS"
            PackageInstaller.STATUS_FAILURE -> "STATUS_FAILURE"
            PackageInstaller.STATUS_FAILURE_BLOCKED -> "STATUS_FAILURE_BLOCKED"
            PackageInstaller.STATUS_FAILURE_ABORTED -> "STATUS_FAILURE_ABORTED"
            PackageInstaller.STATUS_FAILURE_INVALID -> "STATUS_FAILURE_INVALID"
            PackageInstaller.STATUS_FAILURE_CONFLICT -> "STATUS_FAILURE_CONFLICT"
            PackageInstaller.STATUS_FAILURE_STORAGE -> "STATUS_FAILURE_STORAGE"
            PackageInstaller.STATUS_FAILURE_INCOMPATIBLE -> "STATUS_FAILURE_INCOMPATIBLE"
            else -> "UNRECOGNIZED STATUS = $status"
        }
        AppLogger.log(
            buildString {
                append("install broadcast contains ")
                append(statusName)
                append(", ")
                append(sessionId)
                append(", ")
                append(statusMessage)
                append(", ")
                append(packageName)
                append(", ")
                append("keys = ")
                append(keys)
            },
        )
        // Without a session id no emitted state could be matched to a session, so nothing is sent.
        if (sessionId == -1) return
        when (status) {
            PackageInstaller.STATUS_SUCCESS -> {
                // One success status covers both cases; the pre-approval flag alone decides
                // whether the session is reported as pre-approved or as installed.
                val message = if (confirmPreApproval) {
                    InstallSessionState.PreApproved(sessionId, packageName)
                } else {
                    InstallSessionState.SessionSuccess(sessionId, packageName)
                }
                updateManager.progressEvents.tryEmit(message)
            }
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                // API 34 and later read the confirmation intent through the getConfirmIntent
                // helper. Older versions read the deprecated untyped EXTRA_INTENT, and any value
                // that is not an Intent becomes null.
                val intentToAsk =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        intent.getConfirmIntent()
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>(Intent.EXTRA_INTENT) as? Intent
                    }
                val action = intentToAsk?.action
                // A missing intent and an intent without an action both end here. The method
                // returns, so no Confirm state is emitted, and the error carries type
                // INVALID_CONFIRM_INTENT.
                if (action == null) {
                    val message = if (confirmPreApproval) {
                        InstallSessionState.PreApprovalError(
                            sessionId = sessionId,
                            message = "Confirmation intent action must be not null",
                            packageName = packageName,
                            type = InstallErrorType.INVALID_CONFIRM_INTENT,
                        )
                    } else {
                        InstallSessionState.SessionError(
                            sessionId = sessionId,
                            message = "Confirmation intent action must be not null",
                            packageName = packageName,
                            type = InstallErrorType.INVALID_CONFIRM_INTENT,
                        )
                    }
                    updateManager.progressEvents.tryEmit(message)
                    return
                }
                // Only the action string is forwarded; the confirmation intent itself is not
                // passed on.
                val message = if (confirmPreApproval) {
                    InstallSessionState.ConfirmPreApproval(sessionId, packageName, action)
                } else {
                    InstallSessionState.Confirm(sessionId, packageName, action)
                }
                updateManager.progressEvents.tryEmit(message)
            }
            else -> {
                // A null status message becomes an empty string, so the substring checks below
                // need no null handling.
                val message = statusMessage.orEmpty()
                // A failure counts as a pre-approval error on API 34 and later in two cases: the
                // flag is set, or a blocked status has a message containing "pre-approval". For
                // example, STATUS_FAILURE_BLOCKED with the message "... pre-approval ..." and no
                // flag gives a PreApprovalError of type BLOCKED.
                val isPreIntentError = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                        (confirmPreApproval || (status == PackageInstaller.STATUS_FAILURE_BLOCKED && message.contains("pre-approval")))
                val errorType = when (status) {
                    PackageInstaller.STATUS_FAILURE -> InstallErrorType.UNKNOWN
                    PackageInstaller.STATUS_FAILURE_ABORTED -> {
                        // Full SDK version 36.1 and later
                        if (fullSdkInt() >= 3600001) {
                            // An aborted session without the verification extra stays plain
                            // ABORTED. When the extra is present, its values 0, 1 and 2 pick the
                            // developer-verification types, and any other value falls back to
                            // ABORTED.
                            if (!bundle.containsKey("android.content.pm.extra.DEVELOPER_VERIFICATION_FAILURE_REASON")) {
                                InstallErrorType.ABORTED
                            } else {
                                when (bundle.getInt("android.content.pm.extra.DEVELOPER_VERIFICATION_FAILURE_REASON", 0)) {
                                    0 -> InstallErrorType.DEVELOPER_VERIFICATION_UNKNOWN
                                    1 -> InstallErrorType.DEVELOPER_VERIFICATION_NETWORK_UNAVAILABLE
                                    2 -> InstallErrorType.DEVELOPER_VERIFICATION_BLOCKED
                                    else -> InstallErrorType.ABORTED
                                }
                            }
                        } else {
                            InstallErrorType.ABORTED
                        }
                    }
                    PackageInstaller.STATUS_FAILURE_BLOCKED -> InstallErrorType.BLOCKED
                    PackageInstaller.STATUS_FAILURE_CONFLICT -> InstallErrorType.CONFLICT
                    PackageInstaller.STATUS_FAILURE_INCOMPATIBLE -> InstallErrorType.INCOMPATIBLE
                    // The invalid status is refined by substrings of the message, and the first
                    // match wins. A message containing both markers is therefore classed as
                    // BAD_DEX_METADATA.
                    PackageInstaller.STATUS_FAILURE_INVALID -> when {
                        message.contains("INSTALL_FAILED_BAD_DEX_METADATA") -> InstallErrorType.BAD_DEX_METADATA
                        message.contains("INSTALL_FAILED_VERSION_DOWNGRADE") -> InstallErrorType.VERSION_DOWNGRADE
                        else -> InstallErrorType.INVALID
                    }
                    PackageInstaller.STATUS_FAILURE_STORAGE -> InstallErrorType.STORAGE
                    else -> InstallErrorType.UNKNOWN
                }

                // The error type is computed the same way for both variants; only the wrapping
                // state depends on the pre-approval check.
                val state = if (isPreIntentError) {
                    InstallSessionState.PreApprovalError(
                        sessionId = sessionId,
                        message = message,
                        packageName = packageName,
                        type = errorType,
                    )
                } else {
                    InstallSessionState.SessionError(
                        sessionId = sessionId,
                        message = message,
                        packageName = packageName,
                        type = errorType,
                    )
                }
                updateManager.progressEvents.tryEmit(state)
            }
        }
    }
}
