/*
 * Builds StorageDownloadSource with a RemoteSource that always returns one OkHttpClient, then
 * downloads the same APK twice from a locally started StoreBackend. The first download goes by
 * segments through openDownloadFlow, the second as one stream through observeDownloadFlow. The
 * reference bytes are fetched directly beforehand, so each downloaded file is compared byte for
 * byte. Both flows are collected to a list, must end in ReadyState for their path, and the
 * streamed flow's last progress must equal the full size.
 */
package app.download

import android.app.Application
import app.download2.DownloadState
import app.download2.DownloadTask
import app.download2.FileSegment
import app.download2.FileSegments
import app.network.stats.ConnectionTimings
import app.remote.RemoteSource
import coroutines.CoroutineDispatchers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storebackend.StoreBackend
import traffic.measure.ThroughputMeter
import traffic.measure.TrafficCounter

// Jobs "Download management" and "DownloadWorker — segmented APK download": an APK served by the
// backend stand-in is fetched by byte ranges into its file, both segmented (resuming a range that
// is half done) and as one stream whose progress reaches the total.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageDownloadSourceTest {

    private val backend = StoreBackend().start()
    private val client = OkHttpClient()
    private val url = "${backend.url}/files/chess.apk"

    @After
    fun stop() = backend.stop()

    @Test
    fun apkDownloadsByRangesIntoItsFileAndProgressReachesTheTotal() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // These reference bytes, fetched with the same client, fix both the expected content and
        // the size used for the tasks.
        val served = client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        val size = served.size.toLong()
        val source = StorageDownloadSource(
            DownloadHandler(context),
            DownloadPreferences(object : RemoteSource {
                // Both methods hand back the same client and ignore the key and timings.
                override fun fetch(key: String, connectionTimings: ConnectionTimings) = client
                override fun get() = client
            }),
            null,
            CoroutineDispatchers(io = Dispatchers.IO),
        )
        // Each flow gets its own fresh meter.
        fun meter() = ThroughputMeter(null, null, Long.MAX_VALUE, TrafficCounter())

        // Three ranges, the middle one already holding its first 100 bytes.
        val segmented = File(context.filesDir, "apkStorage/chess/segmented.apk")
        segmented.parentFile!!.mkdirs()
        // Writing the first 300 bytes makes the third segment's end of size - 1 meaningful only if
        // the APK is longer than 400 bytes.
        segmented.writeBytes(served.copyOf(300))
        // Worked trace: the file holds bytes 0-299, so the middle segment's current of 300 marks
        // 200-299 as done and 300-399 as remaining. The first and third segments sit at their own
        // start and begin from scratch, and the full-content assertion shows the ranges fill the
        // rest correctly.
        val segments = FileSegments(segmented.path, listOf(
            FileSegment(0, 199, 0), FileSegment(200, 399, 300), FileSegment(400, size - 1, 400),
        ))
        val task = DownloadTask.DownloadFile(url, segmented.path, size)
        val states = source.openDownloadFlow(2, task, segments, meter(), ConnectionTimings()).toList()
        assertEquals(DownloadState.ReadyState(segmented.path), states.last())
        assertArrayEquals(served, segmented.readBytes())

        val whole = File(context.filesDir, "apkStorage/chess/whole.apk")
        // This file is not created beforehand.
        val streamed = source.observeDownloadFlow(
            DownloadTask.DownloadFile(url, whole.path, size), null, meter(), ConnectionTimings(),
        ).toList()
        assertEquals(DownloadState.ReadyState(whole.path), streamed.last())
        // The last progress state reports both bytesLoaded and totalBytes equal to the served
        // size.
        val progress = streamed.filterIsInstance<DownloadState.InProgressState>().last()
        assertEquals(size, progress.bytesLoaded)
        assertEquals(size, progress.totalBytes)
        assertArrayEquals(served, whole.readBytes())
    }
}
