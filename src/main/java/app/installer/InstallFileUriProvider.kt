/*
 * Turns an install file into a content Uri, chosen by its extension. APKs go through the app's
 * FileProvider under the authority packageName + ".fileprovider". ZIP archives yield a
 * ZippedFileProvider Uri naming their first entry. Any other extension throws InstallIoException,
 * and ZIP read failures are logged and rethrown as InstallIoException with the cause kept.
 */
package app.installer

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.installer.model.InstallIoException
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.util.zip.ZipException
import java.util.zip.ZipFile
import logging.AppLogger
import ru.vk.store.lib.zip.ZippedFileProvider

class InstallFileUriProvider(
    private val context: Context,
) {
    @Suppress("ThrowsCount")
    fun toContentUri(file: File): Uri = when (file.extension) {
        "APK".lowercase() -> {
            FileProvider.getUriForFile(
                context,
                context.applicationInfo.packageName + ".fileprovider",
                file,
            )
        }
        "ZIP".lowercase() -> {
            try {
                ZipFile(file).use { zipFile ->
                    val firstZipEntry = zipFile.entries().nextElement()
                    ZippedFileProvider.UriFactory.create(file.absolutePath, firstZipEntry.name)
                }
            } catch (eofException: EOFException) {
                AppLogger.instance.error(eofException, "Unexpected ZIP file EOF: ${file.path}")
                throw InstallIoException("Unexpected ZIP file EOF", eofException)
            } catch (zipException: ZipException) {
                AppLogger.instance.error(zipException, "Invalid ZIP file format: ${file.path}")
                throw InstallIoException("Invalid ZIP file format", zipException)
            } catch (ioException: IOException) {
                AppLogger.instance.error(ioException, "Problem while accessing to zip file: ${file.path}")
                throw InstallIoException("Cannot access ZIP file", ioException)
            }
        }
        else -> {
            throw InstallIoException("Unsupported file extension at installation file: ${file.path}")
        }
    }
}
