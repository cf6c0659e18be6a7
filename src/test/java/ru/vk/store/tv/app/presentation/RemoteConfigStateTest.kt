package ru.vk.store.tv.app.presentation

import android.os.Looper
import app.config5.ConfigValuesProvider
import app.config5.Environment2
import app.config5.Omicron
import app.config5.OmicronConfig
import app.config5.UpdatePolicy
import app.errorhandling.DefaultErrorHandler
import app.timetable.TextUtils2
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registry.ProviderRegistry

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

    // An init whose tracker id is not a number fails before it sets the engine up, so a later init with a valid id
    // still sets it up and registers its values provider.
    @Test
    fun anInitWithANonNumericTrackerIdLeavesTheEngineForALaterInit() {
        val app = RuntimeEnvironment.getApplication() as App
        val config = OmicronConfig.ConfigBuilder().apply {
            handlers = ArrayList<Any>(); excludedKeys = ArrayList<Any>(); configurationProviders = ArrayList<Any>()
            environment = Environment2.RELEASE; mode = UpdatePolicy.DEFAULT; network = TextUtils2(); logger = DefaultErrorHandler()
            userIdProvider = Omicron.getOrCreate("rustore_android").logic.config.userIdProvider
            endpoint = ""; fallbackEndpoint = ""; trackerAppId = ""
        }.build()
        val omicron = Omicron("another_app")
        assertThrows(IllegalArgumentException::class.java) { omicron.initialize(app, config, "tracker") }
        omicron.initialize(app, config, "2")
        assertTrue(ProviderRegistry.providers["2"] is ConfigValuesProvider)
    }
}
