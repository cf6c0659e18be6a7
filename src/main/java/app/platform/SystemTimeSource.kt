/*
 * Supplies the current wall-clock time as a kotlin.time Clock, with millisecond precision.
 */
package app.platform

import kotlin.time.Clock
import kotlin.time.Instant

class SystemTimeSource() : Clock {
    override fun now(): Instant {
        val currentTimeMillis: Long =
            System.currentTimeMillis()
        return Instant.fromEpochMilliseconds(currentTimeMillis)
    }
}
