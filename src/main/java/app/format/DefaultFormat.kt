package app.format

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.char

@hu.d_2
class DefaultFormat internal constructor(formatter: () -> Formatter) : BaseFormat(formatter) {
    companion object {
        /**
         * This is the same dot-separated day.month.year pattern, but it is passed as a lambda
         * rather than a built formatter.
         */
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
