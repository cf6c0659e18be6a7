/*
 * Blurs bitmaps and finds the window lying under a dialog. blurBitmap downscales the bitmap, blurs
 * it with a hardware render effect on API 31+ or a RenderScript intrinsic below that, and hands
 * the result to a BitmapConsumer. The blur work runs synchronously on the calling thread; only the
 * consumer call is posted to the main looper. findBackgroundWindow scans global window roots from
 * the top for a visible activity or dialog window other than the given one. Callers must treat the
 * bitmap they pass as consumed, since it may be recycled.
 */
package ui.bottomsheet2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.media.ImageReader
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.Window
import android.view.inspector.WindowInspector
import androidx.lifecycle.a1_2
import app.util.SerializationUtils

object WindowBlurUtils {
    /**
     * Every branch of blurBitmap delivers through this handler, so consumers always run on the
     * main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val lazyInstance = SerializationUtils.createLazy { LazyInstance() }

    fun blurBitmap(
        context: Context?,
        mode: Bitmap,
        mode2: BitmapConsumer,
        mode3: Int
    ) {
        val mainHandler = mainHandler
        // Any nonzero mode3 skips blurring and only posts a BlurResultRunnable built from 0 and
        // the consumer.
        if (mode3 == 0) {
            // Scales each side to a quarter, at least 1 pixel: 1080x1920 becomes 270x480 and 3x3
            // becomes 1x1, so there are far fewer pixels to blur.
            val width = (mode.width * 0.25f).toInt().coerceAtLeast(1)
            val height = (mode.height * 0.25f).toInt().coerceAtLeast(1)
            val scaled = Bitmap.createScaledBitmap(mode, width, height, true)
            // When scaling yields a new bitmap, the source is recycled, so the caller's bitmap
            // must not be drawn afterwards.
            val blurred = if (scaled != mode) {
                mode.recycle()
                scaled
            } else {
                scaled
            }
            if (Build.VERSION.SDK_INT >= 31) {
                // A reader holding at most one image receives the single frame the renderer draws,
                // at the downscaled size.
                val imageReader = ImageReader.newInstance(
                    blurred.width,
                    blurred.height,
                    PixelFormat.RGBA_8888,
                    1,
                    768L
                )
                val renderNode = RenderNode("ActivityBlurCapture")
                val hardwareRenderer = HardwareRenderer()
                val finalBitmap = try {
                    hardwareRenderer.setSurface(imageReader.surface)
                    hardwareRenderer.setContentRoot(renderNode)
                    renderNode.setPosition(0, 0, blurred.width, blurred.height)
                    // Radius 24 on both axes; CLAMP extends edge pixels so the borders do not
                    // fade.
                    renderNode.setRenderEffect(
                        RenderEffect.createBlurEffect(24.0f, 24.0f, Shader.TileMode.CLAMP)
                    )
                    val canvas = renderNode.beginRecording()
                    try {
                        canvas.drawBitmap(blurred, 0.0f, 0.0f, null)
                    } finally {
                        renderNode.endRecording()
                    }
                    // Waiting for present makes syncAndDraw block until the frame is out, so
                    // acquireNextImage can find it.
                    hardwareRenderer.createRenderRequest().setWaitForPresent(true).syncAndDraw()
                    val image = imageReader.acquireNextImage()
                    if (image != null) {
                        val hwBuffer = image.hardwareBuffer
                        if (hwBuffer != null) {
                            val bitmap = Bitmap.wrapHardwareBuffer(hwBuffer, blurred.colorSpace)
                            hwBuffer.close()
                            image.close()
                            // A missing image, buffer or wrapped bitmap falls back to the scaled,
                            // unblurred bitmap, which is then kept rather than recycled.
                            if (bitmap != null && bitmap !== blurred) {
                                blurred.recycle()
                            }
                            bitmap ?: blurred
                        } else {
                            image.close()
                            blurred
                        }
                    } else {
                        blurred
                    }
                } finally {
                    // The renderer, display list and reader are released on every path, exceptions
                    // included.
                    hardwareRenderer.destroy()
                    renderNode.discardDisplayList()
                    imageReader.close()
                }
                mainHandler.post {
                    mode2.accept(finalBitmap)
                }
                // Returning here keeps the consumer from being posted twice; the post below serves
                // only the RenderScript path.
                return
            } else {
                val renderScript = RenderScript.create(context)
                val input = Allocation.createFromBitmap(renderScript, blurred)
                val output = Allocation.createTyped(renderScript, input.type)
                val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(
                    renderScript,
                    Element.U8_4(renderScript)
                )
                try {
                    // The intrinsic blur accepts radii only up to 25, so the clamp leaves 24
                    // unchanged.
                    scriptIntrinsicBlur.setRadius(24.0f.coerceIn(0.0f, 25.0f))
                    scriptIntrinsicBlur.setInput(input)
                    scriptIntrinsicBlur.forEach(output)
                    // The blurred pixels are copied back into the scaled bitmap, so that same
                    // object is delivered below.
                    output.copyTo(blurred)
                } finally {
                    scriptIntrinsicBlur.destroy()
                    input.destroy()
                    output.destroy()
                    renderScript.destroy()
                }
            }
            mainHandler.post { mode2.accept(blurred) }
        } else {
            mainHandler.post(BlurResultRunnable(0, mode2))
        }
    }

    /**
     * Returns null below API 29 or when the context chain holds no Activity. Otherwise it returns
     * the first qualifying window from the top, falling back to the activity's own window.
     */
    fun findBackgroundWindow(context: Context?, dialogWindow: Window?): Window? {
        if (Build.VERSION.SDK_INT >= 29) {
            var unwrapped: Context? = context
            var activity: Activity? = null
            // Unwraps ContextWrapper layers until an Activity appears; a context that is not a
            // wrapper ends the loop with activity still null.
            while (unwrapped is ContextWrapper) {
                if (unwrapped is Activity) {
                    activity = unwrapped
                    break
                }
                unwrapped = unwrapped.baseContext
            }
            if (activity == null) return null
            val activityWindow = activity.window
            // The theme flag is read once, and the TypedArray is recycled even if reading throws.
            val attrs = activity.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
            val isTranslucent = try {
                attrs.getBoolean(0, false)
            } finally {
                attrs.recycle()
            }
            val roots = WindowInspector.getGlobalWindowViews()
            // Walk the window roots from the topmost one down
            for (view in roots.asReversed()) {
                // Roots that are hidden or have zero width or height are skipped.
                val window = if (view.isShown && view.width > 0 && view.height > 0) {
                    val owner = a1_2.a(view)
                    val ownerWindow = when (owner) {
                        is Activity -> owner.window
                        is Dialog -> owner.window
                        else -> null
                    }
                    // The dialog's own window is skipped so it never picks itself. A translucent
                    // activity's window is also skipped during the scan, yet it can still come
                    // back as the fallback.
                    if (ownerWindow == null || ownerWindow === dialogWindow ||
                        isTranslucent && ownerWindow === activityWindow
                    ) {
                        null
                    } else {
                        ownerWindow
                    }
                } else {
                    null
                }
                if (window != null) {
                    return window
                }
            }
            return activityWindow
        } else {
            return null
        }
    }

    private class LazyInstance
}
