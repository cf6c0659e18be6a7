/*
 * Encodes a bitmap as PNG into the write end of a socket pair, and creates and closes such pairs.
 * writeImage compresses on the IO dispatcher while a watchdog job waits five seconds and then
 * shuts down writing on the socket, so an encode still blocked on a reader that does not drain it
 * ends with failed writes. createSocketPair makes each end one-directional, and closeDescriptor
 * logs close failures instead of throwing them.
 */
package app.fileio

import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import android.system.Os
import android.system.OsConstants
import coroutines.CoroutineDispatchers
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.time.Duration.Companion.seconds

private val IMAGE_SAVE_TIMEOUT = 5.seconds

private const val BEST_IMAGE_QUALITY = 100

private const val SOCKET_CLIENT_INDEX = 0
private const val SOCKET_SERVER_INDEX = 1

@Suppress("BlockingMethodInNonBlockingContext")
internal class ImageSocketDataSource(
    private val dispatchers: CoroutineDispatchers,
) {
    suspend fun writeImage(descriptor: ParcelFileDescriptor, bitmap: Bitmap) {
        // use closes the descriptor after encoding, whether it succeeds or throws.
        ParcelFileDescriptor.AutoCloseOutputStream(descriptor).use { stream ->
            withContext(Dispatchers.IO) {
                // Shuts down the write side if encoding has not finished in time.
                val timeoutJob = launch(dispatchers.io()) {
                    delay(IMAGE_SAVE_TIMEOUT)
                    Os.shutdown(descriptor.fileDescriptor, OsConstants.SHUT_WR)
                }
                try {
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, BEST_IMAGE_QUALITY, stream)) {
                        throw IOException("Cannot encode image")
                    }
                } finally {
                    // Cancelling the watchdog in finally keeps it from shutting down the socket
                    // after encoding has already finished.
                    timeoutJob.cancel()
                }
            }
        }
    }

    companion object {
        // The client descriptor can only read, the server descriptor can only write.
        fun createSocketPair(): Array<ParcelFileDescriptor> {
            val descriptors = ParcelFileDescriptor.createSocketPair()
            return try {
                val clientDescriptor = descriptors[SOCKET_CLIENT_INDEX]
                val serverDescriptor = descriptors[SOCKET_SERVER_INDEX]
                // Index 0 goes to readers, so its writing is shut down, and index 1 has its
                // reading shut down.
                Os.shutdown(clientDescriptor.fileDescriptor, OsConstants.SHUT_WR)
                Os.shutdown(serverDescriptor.fileDescriptor, OsConstants.SHUT_RD)
                descriptors
            } catch (e: Throwable) {
                // Both descriptors are closed when a shutdown fails, so no half-set-up pair stays
                // open.
                descriptors.forEach { closeDescriptor(it) }
                throw (e)
            }
        }

        fun closeDescriptor(descriptor: ParcelFileDescriptor) {
            kotlin.runCatching { descriptor.close() }.onFailure { e ->
                val logger = AppLogger.instance
                logger.setTag("ImageProvider")
                logger.error(e, "Cannot close image descriptor")
            }
        }
    }
}
