package app.logging

interface LogFileStore {
    /**
     * Stores one log line stamped with its time in milliseconds.
     */
    suspend fun log(time: Long, message: String)

    /** Removes the lines older than [period] milliseconds before now. */
    suspend fun truncate(period: Long)
}
