package app.download

import android.content.Context
import java.io.File
import java.io.RandomAccessFile

/**
 * The download feature's side of the device's files (AppServices.appUpdatesController), the files
 * data source of StorageDownloadSource: it keeps the application whose storage the downloads are
 * written to.
 */
class DownloadHandler(val context: Context) {

    /** 0 for a file that does not exist. */
    fun fileSize(path: String): Long = File(path).length()

    /**
     * Opens the file for reading and writing, creating it and its folders when missing, as
     * DownloadController does before it writes.
     */
    fun openFile(path: String): RandomAccessFile {
        val file = File(path)
        file.parentFile?.mkdirs()
        return RandomAccessFile(file, "rw")
    }
}
