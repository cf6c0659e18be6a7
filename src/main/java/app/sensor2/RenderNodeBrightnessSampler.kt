/*
 * Samples the luminance of the content behind a target view on the GPU. The content view's render
 * node is recorded into a 16 by 16 node, a hardware renderer draws that node into an image reader,
 * and the pixels are averaged on a background handler thread. Only one request can be pending at a
 * time. The image callback, the timeout, a failed sync and an exception all go through
 * completeRequest, and whichever call finds the request still pending under the lock delivers the
 * outcome, so the handler runs at most once. release tears down the renderer, reader and thread,
 * and outcomes arriving after it are dropped.
 */
package app.sensor2

import android.graphics.Color
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.RenderNode
import android.hardware.HardwareBuffer
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.vk.core.tool.view.vkblur.VkBlurContentView
import java.util.concurrent.Executor

/**
 * Side length of the square sample, so 256 pixels are averaged.
 */
private const val SAMPLE_SIZE = 16
/**
 * A request that has received no image by this time completes as a failure.
 */
private const val REQUEST_TIMEOUT_MILLIS = 500L

internal class RenderNodeBrightnessSampler(
    private val view: VkBlurContentView,
    @JvmField val calculationExecutor: Executor
) {

    private val renderNode = RenderNode("ContentBrightnessSample").apply {
        setPosition(0, 0, SAMPLE_SIZE, SAMPLE_SIZE)
        setClipToBounds(true)
    }

    /**
     * Holds at most 2 images. The usage flags let the GPU render into the buffer and the CPU read
     * it.
     */
    private val imageReader = ImageReader.newInstance(
        SAMPLE_SIZE,
        SAMPLE_SIZE,
        PixelFormat.RGBA_8888,
        /* maxImages = */ 2,
        HardwareBuffer.USAGE_GPU_COLOR_OUTPUT or HardwareBuffer.USAGE_CPU_READ_OFTEN
    )

    private val hardwareRenderer = HardwareRenderer().apply {
        setSurface(imageReader.surface)
        setContentRoot(renderNode)
    }

    /**
     * Image callbacks run on this thread, not on the main thread.
     */
    private val readerThread = HandlerThread("ContentBrightnessReader").apply { start() }
    private val viewLocation = IntArray(2)
    private val targetLocation = IntArray(2)

    /**
     * Guards pendingRequest and each request's completed flag, which both the reader thread and
     * the callers touch.
     */
    @JvmField val lock = Any()
    /**
     * Not null while a sample is in flight. requestSample rejects new requests until it is
     * cleared.
     */
    @JvmField var pendingRequest: PendingRequest? = null

    /**
     * Volatile because the reader thread reads it in completeRequest.
     */
    @Volatile
    private var released = false

    class PendingRequest(
        val listener: ResultHandler
    ) {
        /**
         * Set by the image callback so that a second image for the same request is ignored.
         */
        @JvmField var completed = false
        var timeoutTask: Runnable? = null
    }

    init {
        val readerHandler = Handler(readerThread.looper)
        imageReader.setOnImageAvailableListener({ reader ->
            val request = synchronized(lock) {
                // Claims the request under the lock. If no request is pending, or it is already
                // completed, the result is null and the image is not acquired.
                pendingRequest?.takeIf { !it.completed }?.also { it.completed = true }
            }
            if (request == null) return@setOnImageAvailableListener

            val outcome = try {
                reader.acquireLatestImage()?.use { image ->
                    val plane = image.planes.first()
                    val buffer = plane.buffer
                    var red = 0L
                    var green = 0L
                    var blue = 0L

                    // Offsets follow the plane's rowStride and pixelStride instead of assuming
                    // packed rows. Each byte is read unsigned, so a byte of -1 counts as 255. With
                    // all 256 pixels white, each sum is 65,280 and averageLuminance returns 1.0.
                    repeat(SAMPLE_SIZE) { row ->
                        repeat(SAMPLE_SIZE) { column ->
                            // RGBA_8888: red, green and blue are the first three bytes of a pixel
                            val offset = row * plane.rowStride + column * plane.pixelStride
                            red += buffer[offset].toLong() and 0xFFL
                            green += buffer[offset + 1].toLong() and 0xFFL
                            blue += buffer[offset + 2].toLong() and 0xFFL
                        }
                    }

                    BrightnessOutcome.Success(
                        luminance = LuminanceMath.averageLuminance(
                            red = red,
                            green = green,
                            blue = blue,
                            count = SAMPLE_SIZE * SAMPLE_SIZE
                        )
                    )
                } ?: BrightnessOutcome.Failure
            } catch (e: Throwable) {
                // Any error while reading the image reports Failure.
                BrightnessOutcome.Failure
            }

            // completeRequest drops this outcome if the timeout or another path has already
            // completed the request.
            completeRequest(request, outcome)
        }, readerHandler)
    }

    /**
     * Returns Failure at once when the sampler is released or busy. Otherwise the handler is
     * called later: on the reader thread when an image arrives, on the main thread after a
     * timeout, or on the calling thread when the sync fails or an exception is thrown.
     */
    fun requestSample(targetView: View, resultHandler: ResultHandler) {
        if (released || synchronized(lock) { pendingRequest != null }) {
            resultHandler.invoke(BrightnessOutcome.Failure)
            return
        }

        val request = PendingRequest(resultHandler)
        try {
            // The locations must be read before recording, because recordContent uses them to
            // shift the content under the target.
            view.getLocationOnScreen(viewLocation)
            targetView.getLocationOnScreen(targetLocation)
            recordContent(targetView)
            synchronized(lock) { pendingRequest = request }
            request.timeoutTask = Runnable {
                completeRequest(request, BrightnessOutcome.Failure)
            }.also {
                // The timeout is armed before drawing, so the request still completes if no image
                // ever arrives.
                mainHandler.postDelayed(it, REQUEST_TIMEOUT_MILLIS)
            }
            // setWaitForPresent(false) returns without waiting for presentation. The pixels arrive
            // through the image listener.
            val result = hardwareRenderer.createRenderRequest()
                .setWaitForPresent(false)
                .syncAndDraw()

            // A lost surface or a stopped context fails the request at once instead of waiting for
            // the timeout.
            if (result and
                (HardwareRenderer.SYNC_LOST_SURFACE_REWARD_IF_FOUND or
                    HardwareRenderer.SYNC_CONTEXT_IS_STOPPED) != 0
            ) {
                completeRequest(request, BrightnessOutcome.Failure)
            }
        } catch (e: Throwable) {
            completeRequest(request, BrightnessOutcome.Failure)
        }
    }

    /**
     * Only the caller that still finds this request pending goes on. It clears the slot, cancels
     * the timeout, and delivers the outcome unless the sampler has been released.
     */
    private fun completeRequest(
        request: PendingRequest,
        outcome: BrightnessOutcome
    ) {
        val completed = synchronized(lock) {
            if (pendingRequest !== request) return@synchronized null

            pendingRequest = null
            request
        } ?: return

        completed.timeoutTask?.let { mainHandler.removeCallbacks(it) }
        if (released) return

        completed.listener.invoke(outcome)
    }

    /**
     * Calling it again does nothing. A pending request is dropped without calling its handler, and
     * the image listener is removed before the reader is closed.
     */
    fun release() {
        if (released) return
        released = true
        val request = synchronized(lock) {
            pendingRequest.also { pendingRequest = null }
        }
        request?.timeoutTask?.let { mainHandler.removeCallbacks(it) }
        imageReader.setOnImageAvailableListener(null, null)
        hardwareRenderer.destroy()
        renderNode.discardDisplayList()
        imageReader.close()
        // quitSafely lets messages that are already due run before the thread stops.
        readerThread.quitSafely()
    }

    /**
     * Maps the target's bounds onto the 16 by 16 node by clearing, filling with the background
     * color, scaling, and then shifting the content view by its offset from the target. For
     * example, a 160 by 80 target gives a scale of 0.1 by 0.2. With the content view at (0, 0) and
     * the target at (40, 100), drawing moves by (-40, -100), so the target's top-left corner lands
     * at the sample's origin.
     */
    private fun recordContent(targetView: View) {
        val canvas = renderNode.beginRecording(SAMPLE_SIZE, SAMPLE_SIZE)
        try {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            // Transparent content is averaged against this background fill.
            canvas.drawColor(view.backgroundColor)
            canvas.scale(
                SAMPLE_SIZE.toFloat() / targetView.width,
                SAMPLE_SIZE.toFloat() / targetView.height
            )
            canvas.translate(
                (viewLocation[0] - targetLocation[0]).toFloat(),
                (viewLocation[1] - targetLocation[1]).toFloat()
            )
            canvas.drawRenderNode(view.renderNode)
        } finally {
            // endRecording runs in finally, so the node does not stay in recording state when
            // drawing throws.
            renderNode.endRecording()
        }
    }
}
