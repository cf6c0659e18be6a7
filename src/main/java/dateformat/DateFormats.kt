package dateformat

import app.format.DefaultFormat
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.toLocalDateTime

/** The backend's date-times (ISO 8601 with an offset, e.g. 2026-11-20T10:00:00Z), read as the device's local date-time. */
object ServerDateTimeFormat {
    val format: Lazy<Parser> = lazy { Parser() }

    class Parser {
        @OptIn(ExperimentalTime::class)
        fun parse(text: String): LocalDateTime = Instant.parse(text).toLocalDateTime(TimeZone.currentSystemDefault())
    }
}

/** Dates as the screens show them: day.month.year. */
object DisplayDateFormat {
    @Suppress("UNCHECKED_CAST")
    val format: Lazy<DateTimeFormat<LocalDate>> = lazy { DefaultFormat.DEFAULT.formatter.value as DateTimeFormat<LocalDate> }
}
