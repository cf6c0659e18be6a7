package datetime

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char

/** Format-builder steps that Java code can call (Kotlin's `char` is a Java keyword). */
object FormatBuilders {
    @JvmStatic
    fun appendChar(builder: DateTimeFormatBuilder, value: Char) {
        builder.char(value)
    }
}
