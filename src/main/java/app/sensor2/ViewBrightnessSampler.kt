/*
 * Software counterpart of the GPU sampler. It draws the content view into a reused 16 by 16
 * bitmap, scaled and shifted so that the target's bounds fill it, and averages the pixels on the
 * calling thread. It also holds a validity flag, a generation counter and the GPU sampler, and
 * release resets all of them together.
 */
package app.sensor2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import com.vk.core.tool.view.vkblur.VkBlurContentView
import java.util.concurrent.Executor

private const val SAMPLE_SIZE = 16

internal class ViewBrightnessSampler(
    private val view: VkBlurContentView,
    val calculationExecutor: Executor
) {

    @JvmField var valid = false
    @JvmField var generation = 0L
    @JvmField var samplerRequest: RenderNodeBrightnessSampler? = null
    private var sampleBitmap: Bitmap? = null
    private var sampleCanvas: Canvas? = null
    private val viewLocation = IntArray(2)
    private val targetLocation = IntArray(2)
    private val pixels = IntArray(SAMPLE_SIZE * SAMPLE_SIZE)

    /**
     * GPU capture requires valid to be false, Android 12 (API 31) or later, capture enabled on the
     * view, hardware acceleration, and a recorded display list.
     */
    fun isCaptureAvailable(): Boolean {
        return !valid &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            view.captureEnabled &&
            view.isHardwareAccelerated &&
            view.renderNode.hasDisplayList()
    }

    /**
     * Can be called repeatedly. Each call increments generation and drops the GPU sampler, canvas
     * and bitmap, which the next measureBrightness creates again.
     */
    fun release() {
        generation++
        valid = false
        samplerRequest?.release()
        samplerRequest = null
        sampleCanvas?.setBitmap(null)
        sampleCanvas = null
        sampleBitmap?.recycle()
        sampleBitmap = null
    }

    /**
     * Uses the same mapping as the GPU path. The canvas state is restored afterwards, so the
     * reused canvas starts every call unscaled.
     */
    fun measureBrightness(targetView: View): Float {
        val bitmap = sampleBitmap
            ?: Bitmap.createBitmap(
                SAMPLE_SIZE, SAMPLE_SIZE, Bitmap.Config.ARGB_8888
            ).also { sampleBitmap = it }
        val canvas = sampleCanvas
            ?: Canvas(bitmap).also { sampleCanvas = it }

        view.getLocationOnScreen(viewLocation)
        targetView.getLocationOnScreen(targetLocation)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawColor(view.backgroundColor)

        val save = canvas.save()
        try {
            canvas.scale(
                SAMPLE_SIZE.toFloat() / targetView.width,
                SAMPLE_SIZE.toFloat() / targetView.height
            )
            canvas.translate(
                (viewLocation[0] - targetLocation[0]).toFloat(),
                (viewLocation[1] - targetLocation[1]).toFloat()
            )
            view.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }

        // Alpha is ignored. The background fill beneath decides what transparent areas contribute.
        bitmap.getPixels(pixels, 0, SAMPLE_SIZE, 0, 0, SAMPLE_SIZE, SAMPLE_SIZE)
        var red = 0L
        var green = 0L
        var blue = 0L
        pixels.forEach { pixel ->
            red += Color.red(pixel)
            green += Color.green(pixel)
            blue += Color.blue(pixel)
        }
        return LuminanceMath.averageLuminance(red, green, blue, pixels.size)
    }
}
