/*
 * DEFAULT holds a dot-separated day, month and year date pattern. It is built eagerly when the
 * companion initializes, not passed as a lambda.
 */
package app.format

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.char

class DefaultTimeFormat internal constructor(formatter: Formatter) : BaseFormat(formatter) {
    companion object {
        val DEFAULT: DefaultTimeFormat = DefaultTimeFormat(
            LocalDate.Format {
                dayOfMonth()
                char('.')
                monthNumber()
                char('.')
                year()
            }
        )
    }
}
