@file:OptIn(ExperimentalTime::class)

package app.format

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * This uses the device's current zone, so one timestamp may print differently after a zone change.
 */
fun BaseFormat.format(epochMilliseconds: Long): String {
    val timeZone = TimeZone.currentSystemDefault()
    val instant = Instant.fromEpochMilliseconds(epochMilliseconds)
    val dateTime = instant.toLocalDateTime(timeZone)
    return formatter.value.format(dateTime)
}

/** Formats an epoch-millisecond time with a named format, in the device's current zone. */
object InstantFormatter {
    fun format(format: BaseFormat, epochMilliseconds: Long): String = format.format(epochMilliseconds)
}
