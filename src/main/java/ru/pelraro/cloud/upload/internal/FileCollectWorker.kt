/*
 * Scans the device's image and video MediaStore tables and adds matching files to the Room upload
 * queue as automatic, unencrypted items for the current user. A file matches when it has a nonzero
 * size and a path in a camera-like folder. doWork runs both scans on the IO dispatcher, images
 * first, and returns success once both scans finish. Rows already queued for the same user and
 * file id are skipped, so running the worker again does not add duplicates.
 */
package ru.pelraro.cloud.upload.internal

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.regex.Pattern
import ru.pelraro.cloud.upload.QueueType
import ru.pelraro.cloud.upload.internal.db.RoomApi
import ru.pelraro.cloud.upload.internal.db.UploadQueueItem

class FileCollectWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    private val roomApi: RoomApi = DependencyContainer.AppDatabaseHolder.getInstance().AppDatabase()
    private val preferencesStore: DataStore<Preferences> = DataStoreHolder.getDataStore(appContext)

    override suspend fun doWork(): Result {
        withContext(Dispatchers.IO) {
            collectFromUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            collectFromUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        }
        return Result.success()
    }

    private suspend fun collectFromUri(uri: Uri) {
        applicationContext.contentResolver.query(
            uri,
            arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.SIZE,
            ),
            null,
            null,
            null
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)

            while (cursor.moveToNext()) {
                val id = if (cursor.isNull(idColumn)) null else cursor.getLong(idColumn)
                val data = cursor.getString(dataColumn).lowercase(Locale.getDefault())
                // The stored uri is the table uri plus the row id, for example the images table
                // uri followed by "/42".
                val realPath = "$uri/${id}"
                val size = cursor.getLong(sizeColumn)
                // The path has been lowercased, so a path in the DCIM folder or in a folder named
                // like "Camera" or "OpenCamera" passes. A path in the Download folder does not,
                // and neither does any row with size 0.
                if (size > 0 && CAMERA_DIR_PATTERN.matcher(data).find()) {
                    // fileIsNew also looks up the user, so each new file triggers two user
                    // lookups.
                    if (fileIsNew(id)) {
                        val dao = roomApi.uploadQueueDao()
                        val userId = userID()
                        dao.insert(
                            UploadQueueItem(
                                uri = realPath,
                                userId = userId,
                                type = QueueType.AUTO,
                                fileId = id,
                                sizeBytes = size,
                                isEncrypted = false,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A null id is checked as -1 in the queue lookup.
     */
    private suspend fun fileIsNew(id: Long?): Boolean =
        !roomApi.uploadQueueDao().exists(id ?: -1L, userID())

    /**
     * Maps the current user stored in DataStore to its database id, or to 0 when no such user is
     * found.
     */
    private suspend fun userID(): Long =
        roomApi.userDao().find(DataStoreHolder.readCurrentUser(preferencesStore))?.id ?: 0L

    companion object {
        // Paths inside DCIM or any folder whose name contains "camera"
        private val CAMERA_DIR_PATTERN =
            Pattern.compile("/(dcim|[^/]*camera[^/]*)/", Pattern.CASE_INSENSITIVE)
    }
}
