/*
 * Runs DownloadWorker directly, without scheduling it, against a local HTTP server. The server
 * serves a fixed payload at one path and a 404 at another. The worker helper builds
 * WorkerParameters by hand with direct executors and an unconfined dispatcher, so doWork and every
 * progress or foreground update run on the calling thread. Progress data therefore lands in the
 * progress list in order. The tests cover a successful download, a failure that must leave no
 * target file, and URL and path arrays of different sizes.
 */
package ru.vk.store.feature.files.data

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SerialExecutorImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.utils.futures.SettableFuture
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.vk.store.feature.files.notification.DownloadController
import ru.vk.store.feature.files.notification.NotificationManagerWrapper

// DownloadWorker: each URL is downloaded into the path at its index, progress is reported
// as bytesLoaded, and a failed download removes every target file.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadWorkerTest {

    /**
     * 150,000 bytes of a repeating pattern, so the comparison catches bytes that were dropped or
     * written in the wrong place.
     */
    private val payload = ByteArray(150_000) { (it % 251).toByte() }
    private lateinit var server: HttpServer
    private lateinit var context: Context
    /**
     * Filled in order by the ProgressUpdater in worker(); last() is the final report.
     */
    private val progress = mutableListOf<Data>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; url() reads it back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/app.apk") { exchange ->
                exchange.sendResponseHeaders(200, payload.size.toLong())
                exchange.responseBody.use { it.write(payload) }
            }
            createContext("/missing.apk") { exchange ->
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
            start()
        }
        context = RuntimeEnvironment.getApplication()
        // WorkManager.initialize throws if it was already initialised, hence the check.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, Configuration.Builder().setExecutor(Executor { it.run() }).build())
        }
    }

    @After
    fun tearDown() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0)
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /**
     * Passes the URL and path arrays as given, so a test can send arrays of different sizes;
     * totalSize is always the payload size.
     */
    private fun worker(urls: Array<String?>, paths: Array<String?>): DownloadWorker {
        val input = Data.Builder()
            .putStringArray("downloadUrlsList", urls)
            .putStringArray("filesPaths", paths)
            .putLong("totalSize", payload.size.toLong())
            .build()
        // Runs each task on the caller, so anything WorkManager would hand to another thread
        // completes before the call returns.
        val direct = Executor { it.run() }
        val taskExecutor = object : TaskExecutor {
            override fun getMainThreadExecutor(): Executor = direct
            override fun getSerialTaskExecutor() = SerialExecutorImpl(direct)
        }
        val params = WorkerParameters(
            UUID.randomUUID(),
            input,
            emptyList(),
            WorkerParameters.RuntimeExtras(),
            0,
            0,
            direct,
            Dispatchers.Unconfined,
            taskExecutor,
            object : WorkerFactory() {
                // Returning null is harmless because the worker is constructed directly below,
                // never through this factory.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            ProgressUpdater { _, _, data ->
                progress.add(data)
                // An already completed future, so the worker's progress call never waits.
                SettableFuture.create<Void>().apply { set(null) }
            },
            ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
        )
        return DownloadWorker(
            context,
            params,
            NotificationManagerWrapper(context),
            WorkManager.getInstance(context),
            DownloadController(OkHttpClient()),
        )
    }

    @Test
    fun downloadsEachUrlIntoItsPathAndReportsLoadedBytes() {
        val target = File(context.filesDir, "apkStorage/com.example/7/base.apk")

        val result = runBlocking { worker(arrayOf(url("/app.apk")), arrayOf(target.path)).doWork() }

        assertTrue(result is ListenableWorker.Result.Success)
        assertArrayEquals(arrayOf(target.path), result.outputData.getStringArray("filesPaths"))
        assertArrayEquals(payload, target.readBytes())
        // For one file of 150,000 bytes, the final report must be 150,000.
        assertEquals(payload.size.toLong(), progress.last().getLong("bytesLoaded", 0))
    }

    @Test
    fun failedDownloadRemovesEveryTargetFile() {
        val first = File(context.filesDir, "apkStorage/com.example/7/base.apk")
        val second = File(context.filesDir, "apkStorage/com.example/7/split.apk")

        val result = runBlocking {
            // The first URL succeeds and the second answers 404, so the first file can be complete
            // before the failure; both must be gone afterwards.
            worker(arrayOf(url("/app.apk"), url("/missing.apk")), arrayOf(first.path, second.path)).doWork()
        }

        assertTrue(result is ListenableWorker.Result.Failure)
        // orEmpty turns a missing message into a plain assertion failure instead of a null-pointer
        // error.
        assertTrue(result.outputData.getString("errorMessage").orEmpty().contains("404"))
        assertFalse(first.exists())
        assertFalse(second.exists())
    }

    @Test
    fun mismatchedUrlsAndPathsFailWithoutDownloading() {
        // One URL against zero paths: the worker must return Failure with exactly this message.
        val result = runBlocking { worker(arrayOf(url("/app.apk")), arrayOf()).doWork() }

        assertTrue(result is ListenableWorker.Result.Failure)
        assertEquals("urls and paths must be not null or empty", result.outputData.getString("errorMessage"))
    }
}
