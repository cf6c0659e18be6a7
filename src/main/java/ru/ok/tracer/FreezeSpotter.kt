/*
 * Measures main-thread stalls with a Handler on the main Looper that re-posts a message to itself
 * every 64 ms and keeps the longest gap between handlings. go starts the loop, and
 * resolveFreezeAndAnr later reports either an ANR or the longest freeze; both do nothing unless
 * enabled is true.
 */
package ru.ok.tracer

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import kotlin.math.max
import ru.ok.tracer.utils.TracerEvents
import ru.ok.tracer.utils.d

object FreezeSpotter {
    private val PING_DELAY = 64L

    private val uiPingHandler = Handler(Looper.getMainLooper(), ::handleUiPing)

    private var lastMsgTs = 0L

    @Volatile
    private var longestFreeze = 0L

    @Volatile
    private var anrReported = false

    var enabled = false

    private fun handleUiPing(message: Message): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The gap includes the 64 ms post delay: handlings at 1000 then 1064 give 64, while a main
        // thread blocked until 1500 gives 500.
        val freeze = now - lastMsgTs

        longestFreeze = Math.max(longestFreeze, freeze)

        lastMsgTs = now

        message.target.sendEmptyMessageDelayed(0, PING_DELAY)
        return true
    }

    private fun updateFreeze() {
    }

    fun go() {
        if (!enabled) {
            return
        }
        lastMsgTs = SystemClock.elapsedRealtime()
        uiPingHandler.sendEmptyMessageDelayed(0, PING_DELAY)
    }

    fun resolveFreezeAndAnr() {
        if (!enabled) {
            return
        }
        val currentDelay = SystemClock.elapsedRealtime() - lastMsgTs
        // The ANR is reported only once; later calls take the freeze branch, even past 5 s.
        if (currentDelay > 5_000 && !anrReported) {
            TracerEvents.eventANR(currentDelay)
            anrReported = true
        } else {
            d("No ANR spotted.")
            longestFreeze = max(longestFreeze, currentDelay)
            TracerEvents.eventFreeze(longestFreeze)
        }
    }
}
