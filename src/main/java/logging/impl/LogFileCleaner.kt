/*
 * Removes log files from the directory supplied by the file provider when the time in a file's
 * name is older than a cutoff.
 */
package logging.impl

import app.crypto.LogCryptoProvider
import app.files.FileProvider2

class LogFileCleaner(logCryptoProvider: LogCryptoProvider, val logFileUriProvider: FileProvider2) {

    // Deletes every log file whose name carries a timestamp older than [time].
    fun deleteOldLogs(time: Long) {
        val directoryToSearch = logFileUriProvider.getFile()
        if (!directoryToSearch.exists()) return
        // A null listing becomes empty, so nothing is deleted.
        val logFiles = directoryToSearch.listFiles().orEmpty()
        logFiles.forEach { file ->
            val logDate = file.name
                .removePrefix("logs_")
                .removeSuffix(".enc")
                .toLongOrNull()
            // For example, "logs_1700.enc" becomes 1700 and is deleted when time is 2000. Names
            // that do not parse to a number become null and are kept.
            if (logDate != null && logDate < time) {
                file.delete()
            }
        }
    }
}
