/*
 * Builds a real WorkManagerImpl whose worker factory always creates DownloadWorker and whose
 * executors run tasks on the calling thread. It hands that WorkManagerImpl to
 * WorkManagerDownloadRepository through a ScheduleApplier. A one-file download from the local
 * StoreBackend is enqueued, and its status flow is collected to the end under a 30-second timeout.
 * The test then checks the final status and that the unique work named after the id holds that one
 * work in SUCCEEDED. It also checks that the stored file matches what the backend serves and that
 * no download remains listed.
 */
package ru.vk.store.feature.files.data

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SerialExecutorImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.download2.DownloadAnalytics
import app.download2.DownloadTask
import app.download2.WorkStatus
import app.installer.api.FakeInstallerApi
import app.schedule.ScheduleApplier
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.vk.store.feature.files.domain.FilesRemoteConfig
import ru.vk.store.feature.files.notification.DownloadController
import ru.vk.store.feature.files.notification.NotificationManagerWrapper
import storebackend.StoreBackend

// Job "Download management": a download request becomes one unique work named by its id, run by
// DownloadWorker (here against the backend stand-in), and its status flow follows it to success.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkManagerDownloadRepositoryTest {

    /**
     * Started when the test instance is created and stopped in stop() after the test.
     */
    private val backend = StoreBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun enqueuedDownloadRunsAsOneUniqueWorkAndItsStatusFlowEndsInSuccess() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val client = OkHttpClient()
        // lateinit because the worker factory inside the configuration needs the WorkManager built
        // from that same configuration; it is read only when a worker is created, which is after
        // the assignment below.
        lateinit var workManager: WorkManager
        val configuration = Configuration.Builder()
            .setExecutor(Executor { it.run() })
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    DownloadWorker(appContext, workerParameters, NotificationManagerWrapper(appContext), workManager, DownloadController(client))
            })
            .build()
        // The main-thread part runs where it is posted: the test thread holds Robolectric's main looper.
        val taskExecutor = object : TaskExecutor {
            // Wraps the configuration's executor, which runs tasks directly, so serial tasks also
            // run at once and in submission order.
            private val serial = SerialExecutorImpl(configuration.taskExecutor)
            override fun getMainThreadExecutor() = Executor { it.run() }
            override fun getSerialTaskExecutor() = serial
        }
        workManager = WorkManagerImpl(context, configuration, taskExecutor,
            WorkDatabase.create(context, taskExecutor.serialTaskExecutor, configuration.clock, true))
        val repository = WorkManagerDownloadRepository(object : ScheduleApplier {
            // Every call returns the same instance, so the repository enqueues into the
            // WorkManager built above.
            override suspend fun applyTo() = workManager
        }, null, FilesRemoteConfig(FakeInstallerApi()))

        val url = "${backend.url}/files/radio.apk"
        val target = File(context.filesDir, "apkStorage/radio/base.apk")
        val id = UUID.randomUUID()
        val task = DownloadTask(listOf(DownloadTask.DownloadFile(url, target.path, 0)), 0, null, null, null)
        // toList returns only when the flow completes; the timeout turns a flow that never ends
        // into a failure after 30 seconds instead of a hang.
        val statuses = withTimeout(30_000) {
            repository.enqueueDownload(id, task, DownloadAnalytics("traffic", emptyMap())).toList()
        }

        assertEquals(WorkStatus.SucceededStatus, statuses.last())
        val unique = workManager.getWorkInfosForUniqueWork(id.toString()).get()
        // Exactly one work under the unique name, and its own id is the request id.
        assertEquals(listOf(id to WorkInfo.State.SUCCEEDED), unique.map { it.id to it.state })
        // Fetches the file again from the backend, so the comparison does not depend on a copy of
        // its content kept in the test.
        val served = client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(served, target.readBytes())
        // After success the repository lists no downloads.
        assertTrue(repository.getDownloads().isEmpty())
    }
}
