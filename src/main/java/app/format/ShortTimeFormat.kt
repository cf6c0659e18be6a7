/*
 * DEFAULT renders a date-time as hour and minute joined by a colon, leaving out the date and the
 * seconds.
 */
package app.format

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.char

class ShortTimeFormat internal constructor(formatter: Formatter) : BaseFormat(formatter) {

    companion object {
        val DEFAULT: ShortTimeFormat = ShortTimeFormat(
            LocalDateTime.Format {
                hour()
                char(':')
                minute()
            }
        )
    }
}
