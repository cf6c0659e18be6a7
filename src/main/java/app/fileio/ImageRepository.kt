/*
 * Turns an image request into a readable descriptor. openImage takes one of four semaphore
 * permits, creates a socket pair and launches writeImage on a background scope, then returns the
 * read end at once. writeImage loads the image through Coil and passes the bitmap to the socket
 * source for writing. However the job ends, its completion handler closes the write end and
 * returns the permit.
 */
package app.fileio

import android.os.ParcelFileDescriptor
import androidx.core.graphics.drawable.toBitmap
import coroutines.CoroutineDispatchers
import logging.AppLogger
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withTimeout
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.seconds

private const val MAXIMUM_CONCURRENT_REQUESTS = 4

private val IMAGE_LOAD_TIMEOUT = 10.seconds

internal class ImageRepository(
    private val loaderHolder: ImageLoaderHolder,
    private val socketSource: ImageSocketDataSource,
    dispatchers: CoroutineDispatchers,
) {
    /**
     * SupervisorJob keeps one failed image job from cancelling the other jobs in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.default())
    val limiter = Semaphore(permits = MAXIMUM_CONCURRENT_REQUESTS)

    @Suppress("TooGenericExceptionCaught")
    suspend fun writeImage(descriptor: ParcelFileDescriptor, source: ImageSource) {
        try {
            // The timeout bounds only the Coil request; the socket write that follows has its own
            // limit.
            val bitmap = withTimeout(IMAGE_LOAD_TIMEOUT) {
                val request = ImageRequest.Builder(loaderHolder.context)
                    .data(source.url.toString())
                    .size(source.width, source.height)
                    .allowHardware(false)
                    .build()
                when (val result = loaderHolder.imageLoader.execute(request)) {
                    is SuccessResult -> result.drawable.toBitmap()
                    is ErrorResult -> throw IOException("Cannot load image", result.throwable)
                }
            }
            socketSource.writeImage(descriptor, bitmap)
        } catch (e: Throwable) {
            val logger = AppLogger.instance
            logger.setTag("ImageProvider")
            logger.error(e, "Cannot provide image")
            // Cancellation is rethrown so the job still ends as cancelled, while every other error
            // stops here after logging.
            if (e is CancellationException) {
                throw e
            }
        }
    }

    @Throws(FileNotFoundException::class)
    fun openImage(source: ImageSource): ParcelFileDescriptor {
        // The permit is not waited for, so a fifth concurrent call fails at once.
        if (!limiter.tryAcquire()) {
            throw FileNotFoundException("Too many active image requests")
        }
        var socketPair: Array<ParcelFileDescriptor>? = null
        return try {
            socketPair = ImageSocketDataSource.createSocketPair()
            val writeDescriptor = socketPair[1]
            scope.launch { writeImage(writeDescriptor, source) }
                .invokeOnCompletion {
                    ImageSocketDataSource.closeDescriptor(writeDescriptor)
                    limiter.release()
                }
            socketPair[0]
        } catch (e: Throwable) {
            // If creating the pair or launching fails, no completion handler owns the descriptors,
            // so they are closed and the permit released here before rethrowing.
            try {
                socketPair?.forEach { ImageSocketDataSource.closeDescriptor(it) }
            } finally {
                limiter.release()
            }
            throw (e)
        }
    }
}
