package ru.vk.store.tv.app.presentation

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Logging overridden toggles: once the start has the remote config, it logs the toggles whose remote value
// differs from the app's default (the stand-in's config turns the coupon generation on and sets the install reminder's
// delay; its other value is the default).
class RemoteConfigStateTest : WithBackend() {
    @Test
    fun theStartLogsTheOverriddenToggles() {
        val app = RuntimeEnvironment.getApplication() as App
        val expected = "Overridden remote feature toggles on launch (2)\nfeatureIxvoZaInstallReminderDelaySec = 3600\n" +
            "featurePaymentsCouponGenerationWithAppDownloadEnabled = true"
        var logged = false
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idle()
            logged = app.logDatabaseTree.logChannel.replayCache.any { it.message.endsWith(expected) }
            if (logged) break
            Thread.sleep(100)
        }
        assertTrue(app.logDatabaseTree.logChannel.replayCache.map { it.message }.filter { "emote" in it }.toString(), logged)
    }
}
