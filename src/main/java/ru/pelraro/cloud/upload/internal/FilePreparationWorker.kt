/*
 * Fingerprints each upload queue item in the Preparing state and saves it as a prepared record
 * under the current queue type. doWork reads the queue type, loads the items and hands them to
 * prepareItems, which launches one child coroutine per item. Each child resolves fingerprints and
 * passes them to a callback that saves on the IO dispatcher. Fingerprints come from a cached
 * record value when one matches, otherwise from the file content.
 */
package ru.pelraro.cloud.upload.internal

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.pelraro.cloud.upload.FileFingerprints
import ru.pelraro.cloud.upload.QueueType
import ru.pelraro.cloud.upload.UploadCoordinator
import ru.pelraro.cloud.upload.internal.db.RoomApi
import ru.pelraro.cloud.upload.internal.db.UploadQueueItem
import ru.pelraro.cloud.upload.internal.db.UploadRecord
import java.io.BufferedInputStream

/**
 * Prepares queued files: resolves their fingerprints and stores the prepared records.
 */
internal class FilePreparationWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    private val roomApi: RoomApi = DependencyContainer.appDatabaseHolder.roomApi()

    override suspend fun doWork(): Result {
        // Read while holding the UploadCoordinator class monitor; a null queue type makes
        // checkNotNull throw before any item is loaded, outside the try below.
        val queueType: QueueType = synchronized(UploadCoordinator::class.java) {
            checkNotNull(UploadCoordinator.queueType)
        }
        // Loaded once per run, so items that enter Preparing later wait for another run.
        val items = roomApi.uploadQueueDao().fetchAllWithState(FileStatus.Preparing)
        val prepared = withContext(Dispatchers.Default) {
            // A failure in one item cancels its siblings through coroutineScope and is
            // logged. The work then asks to be retried.
            try {
                prepareItems(items) { item, record ->
                    withContext(Dispatchers.IO) {
                        roomApi.uploadQueueDao().savePrepared(0L, queueType, record, item)
                    }
                }
                true
            } catch (e: Exception) {
                Log.d("????", e.stackTraceToString())
                false
            }
        }
        return if (prepared) Result.success() else Result.retry()
    }

    private data class UriInfo(
        val mediaId: Long,
        val name: String,
        val size: Long,
        val lastModified: Long,
    )

    // Resolves every item concurrently and hands each prepared record to [onPrepared].
    private suspend fun prepareItems(
        items: List<UploadQueueItem>,
        onPrepared: suspend (UploadQueueItem, UploadRecord) -> Unit
    ) = coroutineScope {
        /**
         * One coroutine per item with no limit; coroutineScope returns only after every child
         * finishes.
         */
        items.forEach { item ->
            launch {
                // An item with no fingerprints is skipped without calling onPrepared, and the run
                // can still succeed.
                val fingerprints = resolveUploadedMedia(item) ?: return@launch
                onPrepared(item, UploadRecord(item, fingerprints))
            }
        }
    }

    // Uses the cached value of a known record, otherwise computes fingerprints from the file content.
    private suspend fun resolveUploadedMedia(
        item: UploadQueueItem
    ): Any? {
        val mediaId = item.mediaId
        // The lookup uses both mediaId and lastModified, so a file whose lastModified changed
        // finds no record and is read again; items without a mediaId always read the file.
        val cachedDataMeta = if (mediaId != null) {
            roomApi.uploadQueueDao().findRecord(mediaId, item.lastModified)?.cachedValue
        } else {
            null
        }

        if (cachedDataMeta != null) {
            return cachedDataMeta
        } else {
            val resolver = applicationContext.contentResolver
            val uri = Uri.parse(item.uri)
            return try {
                // A provider that returns no stream gives null, so the item is skipped.
                val inputStream = resolver.openInputStream(uri) ?: return null
                inputStream.use {
                    val bufferedInputStream = BufferedInputStream(it)
                    val fingerprints = bufferedInputStream.use {
                        FileFingerprints.compute(bufferedInputStream)
                    }
                    fingerprints
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
