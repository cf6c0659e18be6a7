package app.format

import kotlinx.datetime.format.DateTimeFormat

/** A kotlinx-datetime format of any value type: LocalDate, LocalTime or LocalDateTime. */
typealias Formatter = DateTimeFormat<*>

/**
 * A named date or time format. The formatter is built on first use; it formats the value type that
 * it was built for.
 */
abstract class BaseFormat(factory: () -> Formatter) {
    constructor(formatter: Formatter) : this({ formatter })

    @Suppress("UNCHECKED_CAST")
    val formatter: Lazy<DateTimeFormat<Any?>> = lazy { factory() as DateTimeFormat<Any?> }
}
