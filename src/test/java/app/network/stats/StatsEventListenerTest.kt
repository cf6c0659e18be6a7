package app.network.stats

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// The download's traffic figures come from the timings the client's event listener stamps on the
// call to a tracked host; the entry is dropped once the call ends.
class StatsEventListenerTest {

    @Test
    fun `a tracked call gets its times in order and is dropped at its end`() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(200, 2); it.responseBody.use { body -> body.write("ok".toByteArray()) } }
            start()
        }
        try {
            val listener = StatsEventListener()
            val timings = ConnectionTimings()
            listener.callTimes["127.0.0.1"] = timings
            val client = OkHttpClient.Builder().eventListener(listener).build()
            client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/apk").build()).execute().use { it.body!!.string() }

            assertTrue(timings.callStart > 0)
            assertTrue(timings.connectStart >= timings.callStart && timings.connectEnd >= timings.connectStart)
            assertTrue(timings.responseStart >= timings.requestStart && timings.finalCall >= timings.responseStart)
            assertEquals(emptyMap<String, ConnectionTimings>(), listener.callTimes)
        } finally {
            server.stop(0)
        }
    }
}
