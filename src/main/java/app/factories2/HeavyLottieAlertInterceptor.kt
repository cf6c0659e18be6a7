package app.factories2

import bz.f_2
import errors.ErrorReporter
import app.tracing.x_2
import wy.b0_2
import wy.s_2

class HeavyLottieAlertInterceptor(
    private val nonFatalErrorSender: ErrorReporter,
) : s_2 {

    /**
     * Volatile, so a value written by updateAlertThreshold is seen by threads handling requests.
     */
    @Volatile
    var threshold: Int = 0

    override fun a(chain: f_2): b0_2 {
        val response = chain.b(chain.e)

        // Responses with v false pass straight through, and a threshold of 0 turns the check off.
        if (!response.v || threshold == 0) {
            return response
        }

        val responseSize = response.l.m()
        // Only reports the size; the response is returned either way. Threshold 500000 with size
        // 600000 reports one alert.
        if (responseSize > threshold) {
            val message = buildString {
                append("Heavy Lottie animation: ")
                append(chain.e.a.i)
                append(", size=")
                append(responseSize)
                append(" bytes")
            }
            x_2.b(HeavyLottieAlertException(message))
        }

        return response
    }
}
