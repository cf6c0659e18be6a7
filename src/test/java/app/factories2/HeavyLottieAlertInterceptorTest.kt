/*
 * Runs HeavyLottieAlertInterceptor against chains built by a dynamic Proxy, with an ErrorReporter
 * that records every report. Each chain answers request() with a fixed request and proceed() with
 * a prepared response. The interceptor must return the proceed() response itself in every case,
 * and the test expects a report only with a non-zero threshold, a 200 response and a body larger
 * than the threshold.
 */
package app.factories2

import errors.ErrorReporter
import java.lang.reflect.Proxy
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Lottie preload: animations heavier than the remote threshold are reported, never blocked. */
class HeavyLottieAlertInterceptorTest {

    private val reported = mutableListOf<Throwable>()
    private val reporter = object : ErrorReporter() {
        override fun report(throwable: Throwable) {
            reported += throwable
        }
    }
    private val request = Request.Builder().url("https://cdn.example/anim.json").build()

    /**
     * The response is returned alongside the chain so the test can check that the interceptor
     * passes back that exact object.
     */
    private fun chainAnswering(code: Int, bytes: Int): Pair<Interceptor.Chain, Response> {
        val response = Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message("m")
            .body(ByteArray(bytes).toResponseBody("application/json".toMediaType()))
            .build()
        // Any Chain method other than request and proceed throws UnsupportedOperationException, so
        // the test fails if the interceptor calls anything else.
        val chain = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Interceptor.Chain::class.java)) { _, method, _ ->
            when (method.name) {
                "request" -> request
                "proceed" -> response
                else -> throw UnsupportedOperationException(method.name)
            }
        } as Interceptor.Chain
        return chain to response
    }

    @Test
    fun onlySuccessfulResponsesAboveAnActiveThresholdAreReported() {
        val interceptor = HeavyLottieAlertInterceptor(reporter)

        // Threshold 0 (not yet set from remote config) turns the check off.
        val (offChain, offResponse) = chainAnswering(200, 600)
        assertSame(offResponse, interceptor.intercept(offChain))
        assertEquals(0, reported.size)

        interceptor.threshold = 500
        // Example: 500 bytes against a threshold of 500 is not reported, so the size must be
        // strictly greater.
        interceptor.intercept(chainAnswering(200, 500).first)
        // A 404 is not reported even though its 600-byte body is over the threshold.
        interceptor.intercept(chainAnswering(404, 600).first)
        assertEquals(0, reported.size)

        val (heavyChain, heavyResponse) = chainAnswering(200, 600)
        // 600 > 500 on a 200 yields one report whose message includes the request URL and the byte
        // size.
        assertSame(heavyResponse, interceptor.intercept(heavyChain))
        assertEquals(1, reported.size)
        assertEquals(
            "Heavy Lottie animation: https://cdn.example/anim.json, size=600 bytes",
            reported.single().message,
        )
    }
}
