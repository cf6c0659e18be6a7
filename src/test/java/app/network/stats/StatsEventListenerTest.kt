/*
 * Runs real OkHttp calls against a local JDK HttpServer with StatsEventListener attached. Before
 * each call the test puts a ConnectionTimings object into callTimes under the host name. The
 * listener fills that object with timestamps as the call goes through its stages and removes the
 * map entry when the call ends. The second test shows that the timings object is tied to each
 * call, not looked up again by host.
 */
package app.network.stats

import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// The download's traffic figures come from the timings the client's event listener stamps on the
// call to a tracked host; the entry is dropped once the call ends.
class StatsEventListenerTest {

    @Test
    fun `a tracked call gets its times in order and is dropped at its end`() {
        // Port 0 picks a free port. The handler declares a body length of 2 and writes exactly the
        // two bytes of "ok".
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(200, 2); it.responseBody.use { body -> body.write("ok".toByteArray()) } }
            start()
        }
        try {
            val listener = StatsEventListener()
            val timings = ConnectionTimings()
            // The key is the host alone, without the port.
            listener.callTimes["127.0.0.1"] = timings
            val client = OkHttpClient.Builder().eventListener(listener).build()
            // Reading the whole body lets the call finish, which is when the listener drops the
            // entry.
            client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/apk").build()).execute().use { it.body!!.string() }

            assertTrue(timings.callStart > 0)
            // The stamps must follow the call's order: callStart, then connectStart, then
            // connectEnd.
            assertTrue(timings.connectStart >= timings.callStart && timings.connectEnd >= timings.connectStart)
            assertTrue(timings.responseStart >= timings.requestStart && timings.finalCall >= timings.responseStart)
            // The entry is removed once the call has ended, so the map is empty.
            assertEquals(emptyMap<String, ConnectionTimings>(), listener.callTimes)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun `two calls to one host at once each keep their own times`() {
        val release = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The server's default executor would run handlers one at a time, so a blocked slow
            // request would hold up the fast one. A cached pool lets both run at once.
            executor = Executors.newCachedThreadPool()
            createContext("/") {
                // The slow request waits here until the fast call has finished.
                if (it.requestURI.path == "/slow") release.await()
                it.sendResponseHeaders(200, 2); it.responseBody.use { body -> body.write("ok".toByteArray()) }
            }
            start()
        }
        try {
            val listener = StatsEventListener()
            val client = OkHttpClient.Builder().eventListener(listener).build()
            val url = "http://127.0.0.1:${server.address.port}"
            val (slow, fast) = ConnectionTimings() to ConnectionTimings()
            val slowDone = CountDownLatch(1)
            listener.callTimes["127.0.0.1"] = slow
            client.newCall(Request.Builder().url("$url/slow").build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = slowDone.countDown()
                override fun onResponse(call: Call, response: Response) = response.use { it.body!!.string(); slowDone.countDown() }
            })
            // The entry is replaced while the slow call is still open. The slow call can only fill
            // `slow` if it keeps the object it found when it started.
            listener.callTimes["127.0.0.1"] = fast
            client.newCall(Request.Builder().url("$url/fast").build()).execute().use { it.body!!.string() }
            // The slow call is released only after the fast call has completed, so the two calls
            // overlap.
            release.countDown()
            // Waits for the slow call to end so its timings are complete before they are checked.
            slowDone.await()

            assertTrue(fast.finalCall >= fast.responseStart && fast.responseStart > 0)
            assertTrue(slow.finalCall >= slow.responseStart && slow.responseStart > 0)
        } finally {
            server.stop(0)
        }
    }
}
