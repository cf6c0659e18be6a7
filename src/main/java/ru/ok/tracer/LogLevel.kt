/*
 * Fixed set of named log levels, ordered by integer weight from DEBUG at 2000 up to FATAL at 9000.
 */
package ru.ok.tracer

class LogLevel private constructor(private val name: String, private val intValue: Int) :
    Comparable<LogLevel> {

    /**
     * Hashes by name, while equals is not overridden; the private constructor leaves the six
     * companion constants as the only instances.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }

    /**
     * Orders by intValue alone, so ERROR (6000) compares above WARNING (5000).
     */
    override fun compareTo(other: LogLevel): Int {
        return intValue compareTo other.intValue
    }


    companion object {
        @JvmField
        val FATAL = LogLevel("FATAL", 9000)
        @JvmField
        val ERROR = LogLevel("ERROR", 6000)
        @JvmField
        val WARNING = LogLevel("WARNING", 5000)
        @JvmField
        val NOTICE = LogLevel("NOTICE", 4000)
        @JvmField
        val INFO = LogLevel("INFO", 3000)
        @JvmField
        val DEBUG = LogLevel("DEBUG", 2000)
    }
}
