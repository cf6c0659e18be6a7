/*
 * Offers two formats: ISO writes a time of day as hours, minutes and seconds plus a fraction, and
 * dateTime uses the library's built-in ISO LocalDateTime format.
 */
package app.format

import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.char

/**
 * ISO8601-совместимый формат времени.
 */
class IsoTimeFormat internal constructor(formatter: Formatter) : BaseFormat(formatter) {

    companion object {
        /**
         * Declared without an initializer, so the init block below must assign it exactly once.
         */
        val ISO: IsoTimeFormat
        init {

            val format = LocalTime.Format {
                hour()
                char(':')
                minute()
                char(':')
                second()
                char('.')
                secondFraction()
            }
            ISO = IsoTimeFormat(format)
        }

        /** ISO 8601 date and time (CancelOutdatedDownloadedAppsInteractorImpl's scheduled time). */
        val dateTime = IsoTimeFormat(kotlinx.datetime.LocalDateTime.Formats.ISO)
    }
}
