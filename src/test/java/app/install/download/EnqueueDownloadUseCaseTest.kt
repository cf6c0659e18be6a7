/*
 * Checks how EnqueueDownloadUseCase turns a prepared install and a download request into a
 * download task and queued install requests. The use case is built from real mappers and stores
 * over the Robolectric application, plus three fakes. A download repository records each task and
 * answers with a fixed status flow. A storage fake's size limit comes from freeSpace. A network
 * operation always allows the download. Statuses coming back from the repository are expected in
 * InstallRequestQueue as install requests, which queued() drains. With room for the files a
 * Downloading state is returned. With one byte too few, the prepared state comes back unchanged,
 * no task is recorded and a preventive storage error is queued.
 */
package app.install.download

import android.app.Application
import app.download2.DownloadAnalytics
import app.download2.DownloadRepository
import app.download2.DownloadState
import app.download2.DownloadStorage
import app.download2.DownloadTask
import app.download2.FileSegments
import app.download2.LoadJob
import app.download2.WorkStatus
import app.install.check.FileHashInfo
import app.install.data.ApkFileUtils
import app.install.data.DownloadStateMapper
import app.install.data.DownloadStatusBroadcaster
import app.install.data.InstallRequestQueue
import app.install.data.NoOpTag
import app.install.data2.InstallFilesDataSource
import app.install.data2.InstallFilesStore
import app.install.data2.PatchFilesDataSource
import app.install.data2.PatchFilesStore
import app.install.error.ApkSource
import app.install3.AnalyticsData
import app.install3.AppDownloadInfo
import app.install3.DownloadFileInfo
import app.install3.FileDownloadOptions
import app.installer.api.FakeInstallerApi
import app.network.constraints.NetworkPolicy
import app.network.constraints.SuspendOperation
import app.network.stats.ConnectionTimings
import app.util.PainterUtils
import coroutines.CoroutineDispatchers
import delta.patch.ZstdPatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import traffic.measure.ThroughputMeter
import java.util.UUID

// Download management: a prepared install enqueues one download task for all of the app's
// files, its work statuses become install requests (progress, then the checksum check with each
// file's reference hash), and with too little free space nothing is enqueued and a storage error is
// queued instead.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnqueueDownloadUseCaseTest {

    /**
     * The Robolectric application, used by the file stores, analytics and status broadcaster.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    /**
     * The queue that the use case writes requests into and that queued() reads.
     */
    private val queue = InstallRequestQueue()
    /**
     * Every task handed to the fake download repository, in order; empty means nothing was
     * enqueued.
     */
    private val tasks = mutableListOf<DownloadTask>()
    /**
     * The value the storage fake reports as its size limit; null in the first test, 1499 in the
     * second.
     */
    private var freeSpace: Long? = null

    /**
     * Records the task and returns one running status with 300 and null, then success; the first
     * test expects these two statuses as two queued requests.
     */
    private val downloads = object : DownloadRepository {
        override suspend fun enqueueDownload(uuid: UUID, task: DownloadTask, analytics: DownloadAnalytics): Flow<WorkStatus> {
            tasks += task
            return flowOf(WorkStatus.RunningStatus(300, null), WorkStatus.SucceededStatus)
        }

        // These three members are not expected to be reached by the use case in these tests and
        // answer with empty values.
        override suspend fun cancelDownload(trafficAnalyticId: String) = Unit
        override suspend fun removeDownload(trafficAnalyticId: String) = false
        override suspend fun getDownloads(): List<LoadJob> = emptyList()
    }

    /**
     * Only getSizeLimit varies; file and partial sizes are 0 for any path.
     */
    private val storage = object : DownloadStorage {
        override fun getSizeLimit(): Long? = freeSpace
        override fun getFileSize(path: String) = 0L
        override fun getPartialSize(path: String) = 0L
        // No bytes are downloaded in this test; both flow methods throw if reached.
        override fun openDownloadFlow(count: Int, file: DownloadTask.DownloadFile, fileSegments: FileSegments?, throughputMeter: ThroughputMeter, connectionTimings: ConnectionTimings): Flow<DownloadState> = error("not downloaded here")
        override fun observeDownloadFlow(file: DownloadTask.DownloadFile, fileSegments: FileSegments?, throughputMeter: ThroughputMeter, connectionTimings: ConnectionTimings): Flow<DownloadState> = error("not downloaded here")
    }

    /**
     * Kept as a field so the test can ask the same data source for the version directory that file
     * paths are built under.
     */
    private val installFiles = InstallFilesStore(InstallFilesDataSource(app, ZstdPatcher(CoroutineDispatchers())))

    private val useCase = EnqueueDownloadUseCase(
        downloads,
        queue,
        installFiles,
        PainterUtils(),
        StoreAppInstallRemoteConfig(FakeInstallerApi()),
        NoInstalledApps,
        ApkFileUtils(),
        recordingInstallAnalytics(app, events),
        storage,
        DownloadStateMapper(DownloadStatusBroadcaster(app), NoOpTag()),
        DownloadRequestBuilder(),
        object : SuspendOperation {
            // Always answers AllowAll, so the network policy never holds the download back.
            override suspend fun perform(): Any = NetworkPolicy.AllowAll
        },
        PatchFilesStore(PatchFilesDataSource(app)),
    )

    /**
     * Its transaction id "tx-7" reappears as analyticId in the CheckDownloadedFiles request.
     */
    private val analyticsData = AnalyticsData("tx-7", emptyMap(), firstInstall = true)

    /**
     * sessionId is null and installFilesMetadata is Absent, so this is a fresh full download with
     * nothing on disk yet.
     */
    private val prepared = InstallState.DownloadStage.PrepareDownload(
        appId = 42, appName = "Example", currentFingerprints = emptyList(), onlyDownload = false,
        installOnForeground = true, universalApkRequired = false, universalApkReDownloading = false,
        sessionId = null, rapidFlow = false, priority = ApkSource.Default, analyticsData = analyticsData,
        versionCode = 3, ignoreInstallConstraints = false, bypassNetworkRestriction = true,
        preApprovalAccepted = false, installFilesMetadata = InstallFilesState.Absent,
    )

    /**
     * Two files of 1000 and 500 bytes; only the first carries a reference hash ("aa11"), and its
     * URL has a query string that must reach the task unchanged.
     */
    private val download = InstallRequest.Download(
        packageName = "com.example",
        downloadInfo = AppDownloadInfo(
            versionCode = 3,
            files = listOf(
                FileDownloadOptions(DownloadFileInfo("https://cdn.test/base.apk?sig=1", 1000, "aa11"), null),
                FileDownloadOptions(DownloadFileInfo("https://cdn.test/split.apk", 500, null), null),
            ),
            analyticsVersionId = 3003,
            preApproveInfo = null,
            apkLackReason = null,
        ),
        sourceAppVersionCode = null, onlyDownload = false, installOnForeground = true, notification = null,
        priority = ApkSource.Default, sessionId = null, isSourceApkSizeAllowed = true,
    )

    /**
     * Takes requests without suspending until tryReceive finds none, so it returns only what is
     * already queued.
     */
    private fun queued(): List<InstallRequest> = generateSequence { queue.requests.tryReceive().getOrNull() }.toList()

    @Test
    fun fullDownloadIsEnqueuedAndItsStatusesBecomeInstallRequests() {
        // The runBlocking scope is passed, and runBlocking does not return before every coroutine
        // launched in it finishes; any status collection the use case starts there is therefore
        // done before queued() is read.
        val state = runBlocking { useCase.enqueueDownload(prepared, download, null, this) }

        // Target paths are this directory for version 3 of com.example plus the file's index in
        // the request, so base.apk becomes 0.apk and split.apk 1.apk.
        val dir = installFiles.installFilesDataSource.getVersionPath(3, "com.example")
        val task = tasks.single()
        assertEquals(
            listOf(
                DownloadTask.DownloadFile("https://cdn.test/base.apk?sig=1", "$dir/0.apk", 1000),
                DownloadTask.DownloadFile("https://cdn.test/split.apk", "$dir/1.apk", 500),
            ),
            task.filesList,
        )
        // Sum of the file sizes: 1000 + 500 = 1500.
        assertEquals(1500, task.totalSize)
        state as InstallState.Downloading
        assertEquals(1500, state.totalSize)
        // A new download starts at zero bytes and with no patch.
        assertEquals(0, state.bytesLoaded)
        assertEquals(false, state.usePatch)

        // RunningStatus(300, null) becomes SetDownloadProgress with 300; SucceededStatus becomes
        // CheckDownloadedFiles. filesHashes has one entry per file in order: the hash with 0.apk
        // for the first file and null for the second, which has no reference hash.
        assertEquals(
            listOf(
                InstallRequest.SetDownloadProgress("com.example", 300, null, ApkSource.Default),
                InstallRequest.CheckDownloadedFiles(
                    packageName = "com.example", versionCode = 3, onlyDownload = false, installOnForeground = true,
                    analyticId = "tx-7", priority = ApkSource.Default,
                    filesHashes = listOf(FileHashInfo("aa11", "$dir/0.apk"), null), patchedApkHash = null,
                ),
            ),
            queued(),
        )
        // One event when the download starts and one when it succeeds.
        assertEquals(listOf("appInstall.download", "appInstall.download.success"), events.map { it.first })
    }

    @Test
    fun tooLittleFreeSpaceQueuesAStorageErrorAndEnqueuesNothing() {
        // One byte less than the 1500 the two files need.
        freeSpace = 1499

        val state = runBlocking { useCase.enqueueDownload(prepared, download, null, this) }

        // The very same prepared object comes back, not a Downloading state.
        assertSame(prepared, state)
        assertEquals(emptyList<DownloadTask>(), tasks)
        val error = queued().single() as InstallRequest.ProcessDownloadError
        assertEquals(DownloadErrorType.PREVENTIVE_STORAGE, error.errorType)
        // Nothing was downloaded, so the error carries no segments to resume from.
        assertNull(error.fileSegments)
    }
}
