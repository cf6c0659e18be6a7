package app.time

import java.time.Instant

/** Points in time as the logs print them. */
object Timestamp {
    object Formatter {
        /** ISO-8601 in UTC, e.g. 1970-01-01T00:00:00Z for 0. */
        fun format(epochMillis: Long): String = Instant.ofEpochMilli(epochMillis).toString()
    }
}
