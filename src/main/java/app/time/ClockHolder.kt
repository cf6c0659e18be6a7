package app.time

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * The clock the app reads the current time from; the system clock unless another is set.
 */
object ClockHolder {
    var clock: AppClock = AppClock(Clock.System)

    fun now(): Instant = clock.now()
}

class AppClock(private val source: Clock) {
    fun now(): Instant = source.now()

    /** Milliseconds since the epoch. */
    fun timestamp(): Long = now().toEpochMilliseconds()
}
