/*
 * Defines ordered log levels, each pairing a name with a severity, from DEBUG at 2000 up to FATAL
 * at 9000. The name serves as both the hash code and the string form.
 */
package tracer

public class LogLevel(
    public val name: String,
    private val severity: Int,
) : Comparable<LogLevel> {

    public companion object {
        public val FATAL: LogLevel = LogLevel("FATAL", 9000)
        public val ERROR: LogLevel = LogLevel("ERROR", 6000)
        public val WARNING: LogLevel = LogLevel("WARNING", 5000)
        public val NOTICE: LogLevel = LogLevel("NOTICE", 4000)
        public val INFO: LogLevel = LogLevel("INFO", 3000)
        public val DEBUG: LogLevel = LogLevel("DEBUG", 2000)
    }

    /**
     * Ordering uses severity only, so WARNING (5000) compares greater than INFO (3000).
     */
    override fun compareTo(other: LogLevel): Int = severity.compareTo(other.severity)

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
