/*
 * DEFAULT is a dot-separated day, month and year date pattern, passed as a lambda rather than a
 * built Formatter. @Stable lets Compose treat instances as stable.
 */
package app.format

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.char

@androidx.compose.runtime.Stable
class DefaultFormat internal constructor(formatter: () -> Formatter) : BaseFormat(formatter) {
    companion object {
        val DEFAULT: DefaultFormat = DefaultFormat {
            LocalDate.Format {
                dayOfMonth()
                char('.')
                monthNumber()
                char('.')
                year()
            }
        }
    }
}
