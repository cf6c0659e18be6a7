package ru.vk.store.lib.installer.session

import android.os.SystemClock

import app.device.info.DeviceInfoProvider
import app.installer.session.SessionInstaller

/**
 * Resolves current status of session:
 * - valid
 * - not committed yet
 * - restored after reboot
 * - unavailable
 */
internal class SessionStatusResolver(
    private val sessionStore: SessionInstaller,
    private val deviceInfoProvider: DeviceInfoProvider,
) {
    fun resolveStatus(
        sessionId: Int,
        rebootDetectionThresholdMillis: Long,
        needRebootDetect: Boolean,
    ): SessionStatus {
        // Ownership is checked first, so a session not owned is Unavailable whatever its commit
        // state.
        if (!sessionStore.isSessionOwned(sessionId)) {
            return SessionStatus.Unavailable
        }

        if (!sessionStore.isSessionCommitted(sessionId)) {
            // Session has been created, but not committed yet
            return SessionStatus.NotCommitted
        }

        // Reboot is only considered for committed sessions and when requested.
        if (needRebootDetect && hasDeviceBeenRebooted(rebootDetectionThresholdMillis)) {
            return SessionStatus.Restored(SessionStatus.Restored.Reason.AfterReboot)
        }

        return valid()
    }

    // The device booted after the given moment
    private fun hasDeviceBeenRebooted(rebootDetectionThresholdMillis: Long): Boolean {
        val now = System.currentTimeMillis()
        // Boot moment is wall-clock now minus time since boot, e.g. 1,000,000 - 400,000 = 600,000;
        // with threshold 500,000 this counts as rebooted. Changing the wall clock shifts the
        // result.
        val bootTime = now - SystemClock.elapsedRealtime()
        return bootTime > rebootDetectionThresholdMillis
    }

    private fun valid(): SessionStatus.Valid = SessionStatus.Valid
}
