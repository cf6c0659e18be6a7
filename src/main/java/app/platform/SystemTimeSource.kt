package app.platform

import kotlin.time.Clock
import kotlin.time.Instant as e_2

class SystemTimeSource() : Clock {
    /**
     * Wall-clock epoch milliseconds, which jump if the system clock is changed.
     */
    override fun now(): e_2 {
        val currentTimeMillis: Long =
            System.currentTimeMillis()
        return e_2.fromEpochMilliseconds(currentTimeMillis)
    }
}
