package ru.vk.store.tv.app.presentation

import android.content.Intent
import android.media.tv.TvContract
import android.net.Uri
import android.os.Looper
import analytics.events.AnalyticsStateManager
import app.di3.AppComponent
import com.my.tracker.MyTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import ru.vk.store.lib.analytics.api.AnalyticsDeviceType
import ru.vk.store.tv.R

// What App's start sets going besides the screens. Each test starts
// App afresh in this JVM, but the remote-config engine (Omicron) is one per process and syncs once: the channel,
// whose schedule waits for that sync, is tested first (the tests run in their names' order).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AppStartJobsTest : WithBackend() {
    companion object {
        // Robolectric has no TV provider (android.media.tv): its content resolver records inserts into it, and this
        // lets the channel's logo be written (to nowhere) as the provider would take it, instead of "No content provider".
        @JvmStatic @BeforeClass
        fun tvProviderTakesLogos() { System.setProperty("robolectric.useLegacyContentProviderOpenOutputStream", "true") }
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun await(done: () -> Boolean): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(100)
        }
        return false
    }

    // The MyTracker SDK (its stand-in) is started with the app and its key (a build without preinstall
    // params in its manifest gives it none).
    @Test
    fun trackerIsStartedWithItsKey() {
        assertEquals(app.getString(R.string.tv_my_tracker_id), MyTracker.getTrackerConfig().id)
        assertEquals(null, MyTracker.getTrackerConfig().preinstallParams)
        assertSame(app, MyTracker.application)
    }

    // The start's device-info sync makes every analytics event report a TV, and its startup report reaches the
    // log lines that go to the log database.
    @Test
    fun startupSyncsDeviceInfoAndReportsItsDuration() {
        val state: AnalyticsStateManager = (app.getComponent() as AppComponent).analyticsStateProvider.get()
        assertTrue(await { state.getState().type == AnalyticsDeviceType.TV })
        assertTrue(await { app.logDatabaseTree.logChannel.replayCache.any { "[Startup] App started in" in it.message } })
    }

    // The start publishes the "recommended" channel on the TV home screen and fills it with the
    // showcase's apps that are not installed, first app first; an app installed later leaves the channel.
    @Test
    fun channelGetsTheShowcasesAppsNotInstalled() {
        val resolver = shadowOf(app.contentResolver)
        // The channel's programs: those inserted since its programs were last deleted.
        fun titles() = resolver.statements.takeLastWhile { !(it is ShadowContentResolver.DeleteStatement && it.uri == TvContract.buildPreviewProgramsUriForChannel(1)) }
            .filterIsInstance<ShadowContentResolver.InsertStatement>().filter { it.uri == TvContract.PreviewPrograms.CONTENT_URI }
            .map { it.contentValues }.sortedByDescending { it.getAsInteger(TvContract.PreviewPrograms.COLUMN_WEIGHT) }
            .map { it.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE) }
        val all = listOf("Home Cinema", "Weather Board", "Chess Room", "Kitchen Steps", "Radio Wave")
        assertTrue("statements: ${resolver.statements.map { it.uri }}", await { titles() == all })
        val channel = resolver.insertStatements.single { it.uri == TvContract.Channels.CONTENT_URI }.contentValues
        assertEquals(app.getString(R.string.tv_channel_recommended_title), channel.getAsString("display_name"))
        val program = resolver.insertStatements.last { it.uri == TvContract.PreviewPrograms.CONTENT_URI }.contentValues
        assertEquals(1L, program.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID))
        assertTrue(program.getAsString(TvContract.PreviewPrograms.COLUMN_INTENT_URI).contains("com.example.tv.radio"))

        installOnDevice("com.example.tv.chess")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.tv.chess")))
        assertTrue("titles: ${titles()}", await { titles() == all - "Chess Room" })
    }
}
