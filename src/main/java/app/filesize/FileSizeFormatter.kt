package app.filesize

import java.util.Locale

/**
 * Sizes as the TV screens show them: bytes, kilobytes, megabytes or gigabytes (steps of 1024), with
 * one decimal above bytes. For example 1536 gives "1,5 КБ".
 */
object FileSizeFormatter {

    private val units = listOf("Б", "КБ", "МБ", "ГБ")

    fun format(bytes: Long): String {
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "$bytes ${units[0]}" else String.format(Locale("ru"), "%.1f %s", value, units[unit])
    }
}
