package datetime.builder

import kotlinx.datetime.format.DateTimeFormatBuilder

/** Time fields in their default, zero-padded form, for Java callers. */
object TimeBuilder {
    @JvmStatic
    fun minuteDefault(builder: DateTimeFormatBuilder.WithTime) {
        builder.minute()
    }
}
