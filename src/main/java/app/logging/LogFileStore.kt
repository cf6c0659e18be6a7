package app.logging

import app.logging.database.LogEntry

interface LogFileStore {
    /**
     * The callback may be null, and the result is typed only as Any?.
     */
    fun saveLogEntry(logTime: Long, logText: String, callback: LogEntry.Callback?): Any?

    fun getLogFile(logTime: Long, logType: LogEntry): Any?
}
