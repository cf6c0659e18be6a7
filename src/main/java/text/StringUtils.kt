package text

object StringUtils {
    /** The string with its first character in title case ("moscow" gives "Moscow"); the rest is kept. */
    fun capitalize(str: String): String = str.replaceFirstChar { it.titlecase() }
}
