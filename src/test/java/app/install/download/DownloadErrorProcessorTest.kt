/*
 * Checks how DownloadErrorProcessor turns a download failure into the next install state. The
 * processor receives a ProcessDownloadError request and the current Downloading state, and its
 * analytics go to a recording reporter. A NETWORK error with remote defaults gives
 * DownloadInterrupted, which keeps the progress, session and version fields of the Downloading
 * state and takes the segments from the request. A STORAGE error, or a NETWORK error with the
 * interruption flag set to false, gives DownloadError. The recorded event names show which
 * analytics each path sends.
 */
package app.install.download

import android.app.Application
import app.download2.FileSegment
import app.download2.FileSegments
import app.install.error.ApkSource
import app.install3.AnalyticsData
import app.installer.api.FakeInstallerApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig
import ru.vk.store.feature.storeapp.install.impl.domain.InstallFilesState
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

// Download management, resume: a network failure during a download parks it as
// DownloadInterrupted with its progress and segments, so it can resume later; with download
// interruption switched off remotely, or for another error type, the download ends in DownloadError.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadErrorProcessorTest {

    /**
     * Event names and params, in the order the sender reported them; JUnit makes a new test
     * instance per method, so each test starts with an empty list.
     */
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    /**
     * Carried only by the error request; the parked state must hand back this same value.
     */
    private val segments = FileSegments("/apks/0.apk", listOf(FileSegment(0, 999, 400)))

    /**
     * fileSegments is null here, so segments found on the result can only come from the error
     * request; bytesLoaded 400, totalSize 1000, sessionId 5 and sourceAppVersionCode 2 are the
     * values the parked state must keep.
     */
    private val downloading = InstallState.Downloading(
        appId = 42, appName = "Example", currentFingerprints = emptyList(), workId = "w-1", totalSize = 1000,
        onlyDownload = false, installOnForeground = true, universalApkRequired = false, universalApkReDownloading = false,
        bytesLoaded = 400, versionCode = 3, sessionId = 5, rapidFlow = true, fileSegments = null,
        priority = ApkSource.Default, analyticsData = AnalyticsData("tx-1", emptyMap(), firstInstall = false),
        ignoreInstallConstraints = false, bypassNetworkRestriction = true, usePatch = false, sourceAppVersionCode = 2,
        installFilesMetadata = InstallFilesState.Absent,
    )

    /**
     * With no flags every remote key takes its default, and the first test shows that under the
     * defaults a NETWORK error parks the download; passing a flag overrides just that one boolean.
     */
    private fun processor(vararg flags: Pair<String, Boolean>) = DownloadErrorProcessor(
        StoreAppInstallRemoteConfig(FakeInstallerApi(*flags)),
        recordingInstallAnalytics(RuntimeEnvironment.getApplication(), events),
    )

    /**
     * Only the error type varies between cases; package, message, priority and segments stay
     * fixed.
     */
    private fun error(type: DownloadErrorType) =
        InstallRequest.ProcessDownloadError("com.example", "connection reset", type, ApkSource.Default, segments)

    @Test
    fun networkFailureParksTheDownloadWithItsProgress() {
        // NETWORK error with default flags: the interruption path.
        val state = runBlocking { processor().processDownloadError(error(DownloadErrorType.NETWORK), downloading) }

        state as InstallState.DownloadInterrupted
        assertEquals(400, state.bytesLoaded)
        assertEquals(1000, state.totalSize)
        assertEquals(segments, state.fileSegments)
        assertEquals(5, state.sessionId)
        assertEquals(2L, state.sourceAppVersionCode)
        // One network failure reports two events, a pause and then an error.
        assertEquals(listOf("appUpdate.download.pause", "appUpdate.error"), events.map { it.first })
    }

    @Test
    fun otherFailuresOrInterruptionOffEndTheDownload() {
        // STORAGE error under default flags: the download ends even though interruption is on.
        val storage = runBlocking { processor().processDownloadError(error(DownloadErrorType.STORAGE), downloading) }
        // NETWORK error, but with downloadInterruptionEnabled forced to false through the fake
        // remote config.
        val offline = runBlocking {
            processor("downloadInterruptionEnabled" to false).processDownloadError(error(DownloadErrorType.NETWORK), downloading)
        }

        // The expected DownloadError takes appId 42, name and versionCode 3 from the Downloading
        // state, the message and type from the request, and rapidFlow true and the analytics data
        // from the Downloading state.
        assertEquals(
            InstallState.DownloadError(42, "Example", "connection reset", DownloadErrorType.STORAGE, true,
                downloading.analyticsData, ApkSource.Default, 3),
            storage,
        )
        assertEquals(DownloadErrorType.NETWORK, (offline as InstallState.DownloadError).downloadErrorType)
        // Each ending failure reports a single error event with no pause, so two calls give two
        // "appUpdate.error" entries.
        assertEquals(listOf("appUpdate.error", "appUpdate.error"), events.map { it.first })
    }
}
