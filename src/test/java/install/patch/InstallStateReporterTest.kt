/*
 * InstallStateReporter.reportState takes a package name, an installer type and the current
 * InstallState, and returns the next state, or null when there is none. Analytics go through
 * recordingInstallAnalytics, which appends each (event name, params) pair to events. The test
 * first reports an Installing state, then feeds the Success it got back into the same reporter.
 */
package install.patch

import android.app.Application
import app.install.download.recordingInstallAnalytics
import app.install.error.ApkSource
import app.install3.AnalyticsData
import kotlin.time.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState
import ru.vk.store.lib.installer.FileType
import ru.vk.store.lib.installer.model.InstallerType

// Install pipeline, status tracking: an installer's success report moves an installing app
// to Success, keeping its app, version and analytics data, and sends the "installed" event once; a
// repeated report on the Success sends nothing.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallStateReporterTest {

    private val events = mutableListOf<Pair<String, Map<String, String>>>()

    /**
     * A getter, so each read builds a new reporter. The test reads it once into a local so both
     * reports go to the same instance.
     */
    private val reporter: InstallStateReporter
        get() = InstallStateReporter(recordingInstallAnalytics(RuntimeEnvironment.getApplication(), events))

    @Test
    fun installerSuccessMovesTheAppToSuccessAndSendsTheInstalledEventOnce() {
        val analyticsData = AnalyticsData("tx-1", emptyMap(), firstInstall = true)
        val installing = InstallState.Installing(
            appId = 42,
            appName = "Example",
            installerType = InstallerType.SESSION,
            versionCode = 7,
            startDate = Clock.System.now(),
            attempt = 1,
            fileTypes = setOf(FileType.APK),
            priority = ApkSource.Default,
            analyticsData = analyticsData,
            installId = "install-1",
        )
        val reporter = reporter

        // The !! turns a missing transition into an immediate failure.
        val success = reporter.reportState("com.example", InstallerType.SESSION, installing)!!

        // Success copies appId 42, the name, the analytics data, the priority and versionCode 7
        // from Installing. Its createDate is not checked, because the expected value reuses the
        // result's own.
        assertEquals(InstallState.Success(42, "Example", analyticsData, ApkSource.Default, 7, success.createDate), success)
        assertEquals(listOf("appInstall.installed"), events.map { it.first })
        // The event's app_id is the package name "com.example", not the numeric appId 42. Its
        // transaction_id comes from the analytics data's "tx-1".
        assertEquals("com.example", events.single().second["app_id"])
        assertEquals("tx-1", events.single().second["transaction_id"])

        // Reporting Success again gives no new state, and the event list stays at one.
        assertNull(reporter.reportState("com.example", InstallerType.SESSION, success))
        assertEquals(1, events.size)
    }
}
