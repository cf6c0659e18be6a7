package ru.ok.tracer.session

import ru.ok.tracer.LogLevel
import ru.ok.tracer.SystemState

/**
 * State of tracing session
 */
data class SessionState(

    /**
     * Version of application
     */
    val versionCode: Long,

    /**
     * Version of application
     */
    val versionName: String,

    /**
     * Tracer environment name
     */
    val environment: String?,

    /**
     * Session id
     */
    val sessionUuid: String,

    /**
     * Name of current process
     */
    val processName: String?,

    /**
     * The status of session.
     */
    val status: Status,

    /**
     * Maximum log level
     */
    val maxLogLevel: LogLevel?,

    /**
     * Indicates is application was in background state
     */
    val isInBackground: Boolean
) {

    /**
     * Status of ended session
     */
    enum class Status {
        BLANK,
        CRASH,
        ANR,
        NATIVE;

        /**
         * Returns the constant name, e.g. "CRASH", because toString is not overridden here, so
         * renaming a constant changes this string.
         */
        val value: String
            get() = toString()
    }

    companion object {
        /**
         * Builds the state of a session that has not ended: status starts as BLANK and maxLogLevel
         * as null, other fields taken from systemState.
         */
        internal operator fun invoke(systemState: SystemState): SessionState {
            return SessionState(
                versionCode = systemState.versionCode,
                versionName = systemState.versionName,
                environment = systemState.environment,
                sessionUuid = systemState.sessionUuid,
                processName = systemState.processName,
                status = Status.BLANK,
                maxLogLevel = null,
                isInBackground = systemState.isInBackground
            )
        }
    }
}
