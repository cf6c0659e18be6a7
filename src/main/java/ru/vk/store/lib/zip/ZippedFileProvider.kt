/*
 * Exposes one entry of a ZIP archive through a content URI. UriFactory puts the archive's file
 * path in the URI path and the entry name in the "entry" query parameter, and openFile and query
 * read those two parts back. openFile checks that the entry exists, then returns the read end of a
 * pipe while a coroutine on the shared IO scope copies the entry into the write end and closes the
 * archive. query reports the entry's file name and size, and the write operations change nothing.
 */
package ru.vk.store.lib.zip

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Serves one entry of a ZIP archive (a zipped APK) as a readable stream, so the system installer
 * can read it without the archive being unpacked. The entry is copied into a pipe on [scope].
 */
class ZippedFileProvider : ContentProvider() {

    override fun onCreate(): Boolean = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val zipPath = uri.path ?: throw FileNotFoundException("No archive path: $uri")
        val entryName = uri.getQueryParameter(ENTRY) ?: throw FileNotFoundException("No entry: $uri")
        val zipFile = ZipFile(File(zipPath))
        // A missing entry closes the archive here, because the coroutine that would otherwise
        // close it is never started.
        val entry = zipFile.getEntry(entryName) ?: run {
            zipFile.close()
            throw FileNotFoundException("No entry $entryName in $zipPath")
        }
        val (readSide, writeSide) = ParcelFileDescriptor.createPipe()
        // The copy runs after openFile has returned, so the caller gets the stream at once; any
        // failure during the copy, such as the reader closing its end early, is only logged.
        scope.launch {
            try {
                zipFile.use { zip ->
                    ParcelFileDescriptor.AutoCloseOutputStream(writeSide).use { output ->
                        zip.getInputStream(entry).use { it.copyTo(output) }
                    }
                }
            } catch (e: Exception) {
                AppLogger.tag(TAG)
                AppLogger.e(e)
            }
        }
        return readSide
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor {
        val entryName = uri.getQueryParameter(ENTRY).orEmpty()
        // The size is -1 when the URI has no path or the archive lacks the entry.
        val size = uri.path?.let { path -> ZipFile(path).use { it.getEntry(entryName)?.size } } ?: -1L
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            // The display name drops any folders, so the entry "apks/base.apk" is shown as
            // "base.apk".
            addRow(arrayOf<Any>(entryName.substringAfterLast('/'), size))
        }
    }

    override fun getType(uri: Uri): String = "application/vnd.android.package-archive"

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0

    object UriFactory {
        /**
         * For example, create("/data/a.zip", "base.apk") gives a content URI with the path
         * /data/a.zip and the query entry=base.apk under AUTHORITY.
         */
        fun create(zipFilePath: String, entryName: String): Uri = Uri.Builder()
            .scheme("content")
            .authority(AUTHORITY)
            .path(zipFilePath)
            .appendQueryParameter(ENTRY, entryName)
            .build()
    }

    companion object {
        @JvmField
        val TAG: String = "ZippedFileProvider"
        const val AUTHORITY: String = "ru.vk.store.tv.zippedfileprovider"
        private const val ENTRY = "entry"

        /**
         * SupervisorJob keeps one failed copy from cancelling the other copies that share this
         * scope.
         */
        private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }
    }
}
