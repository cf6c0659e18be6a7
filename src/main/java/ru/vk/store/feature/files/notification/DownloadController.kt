/*
 * Streams one HTTP response body into a local file on the IO dispatcher. It calls back with
 * Loading first, then Progress after each read, then FileDone with the path. A failed status or a
 * missing body throws IOException, and then FileDone is never sent.
 */
package ru.vk.store.feature.files.notification

import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.vk.store.feature.files.domain.DownloadStatus

/**
 * Downloads one URL into the file whose path is the download id, reporting progress as it goes.
 */
class DownloadController(private val client: OkHttpClient) {

    suspend fun download(
        id: String,
        url: String,
        analyticId: String?,
        onProgressChanged: suspend (DownloadStatus) -> Unit,
    ) {
        // Loading is sent before any file or network work, so the caller sees it even when the
        // request fails.
        onProgressChanged(DownloadStatus.Loading)
        val file = File(id)
        // Missing parent directories are created. outputStream opens the file without append, so
        // an existing file is cut to zero and written again from the start.
        file.parentFile?.mkdirs()
        withContext(Dispatchers.IO) {
            // analyticId is attached as a String-typed tag on the request; a null value sets no
            // tag.
            val request = Request.Builder().url(url).tag(String::class.java, analyticId).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                val body = response.body ?: throw IOException("No body for $url")
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        // The count is cumulative: reads of 65536, 65536 and 1000 bytes report
                        // 65536, 131072 and 132072. Progress is sent after every read, with no
                        // throttling.
                        var loaded = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            loaded += read
                            onProgressChanged(DownloadStatus.Progress(loaded))
                        }
                    }
                }
            }
        }
        // Sent only after both streams are closed and withContext has returned, so the whole body
        // has been written.
        onProgressChanged(DownloadStatus.FileDone(id))
    }

    private companion object {
        const val BUFFER_SIZE = 64 * 1024
    }
}
