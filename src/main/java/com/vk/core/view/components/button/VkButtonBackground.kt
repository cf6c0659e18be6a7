/*
 * Holds the drawables behind a VkButton: a layer stack built from the given shape and a white
 * fill, a ripple helper, and the state of an optional blur effect with two bitmaps. clearBlur
 * drops the blur config and bitmaps but keeps the blur controller, while release tears everything
 * down and hands the controller and bitmaps to a BitmapReleaseRunnable that runs on the main
 * thread. isMaterialActive reports whether every blur part is in place and wired into the button.
 */
package com.vk.core.view.components.button

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Handler
import android.os.Looper
import attrs.ThemeAttrs
import buttonstyle.BitmapReleaseRunnable
import buttonstyle.ButtonLayers
import buttonstyle.ButtonRippleHelper
import buttonstyle.RenderMode
import colorstate.ColorStates
import com.vk.core.tool.view.vkblur.BlurConfig
import com.vk.core.tool.view.vkblur.BlurSource
import com.vk.core.tool.view.vkblur.VkBlurController
import app.ui2.StateFunction
import app.util.SerializationUtils

internal class VkButtonBackground(
    val button: VkButton,
    val shape: GradientDrawable,
    stateFunction: StateFunction,
){

    companion object {
        /**
         * One handler for all instances; release posts its cleanup here when it is called off the
         * main thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    val rippleHelper: ButtonRippleHelper = ButtonRippleHelper(button)
    val lazyBitmap = SerializationUtils.createLazy { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }
    val fillDrawable: GradientDrawable = GradientDrawable().apply { setColor(Color.WHITE) }

    /**
     * The ripple colour starts transparent, so the stack shows no ripple until applyRipple or
     * other code sets a colour.
     */
    val layers: ButtonLayers = ButtonLayers(
        rippleColor = ColorStateList.valueOf(Color.TRANSPARENT),
        shape = shape,
        content = fillDrawable,
        stateFunction = stateFunction
    )

    internal var renderMode: RenderMode = RenderMode.Legacy

    // ==================== BLUR ЭФФЕКТ ====================

    internal var blurEnabled: Boolean = false

    internal var blurState: VkBlurController.VkBlurListener? = null

    internal var blurDrawable: VkBlurController? = null

    internal var blurSource: BlurSource? = null

    internal var blurRadius: Int = 0

    internal var blurConfig: BlurConfig? = null

    /**
     * Both clearBlur and release recycle these bitmaps and null the fields.
     */
    internal var bitmapBack: Bitmap? = null
    internal var bitmapFront: Bitmap? = null

    internal fun clearBlur() {
        blurConfig = null

        // Only when a controller exists is the blur cache cleared and its source detached;
        // invalidateSelf makes it redraw without the old source.
        blurDrawable?.let { drawable ->
            VkBlurController.clearCache()
            drawable.source = null
            drawable.invalidateSelf()
        }

        // A recycled bitmap can no longer be drawn, so each reference is dropped right after its
        // recycle call.
        bitmapFront?.recycle()
        bitmapFront = null
        bitmapBack?.recycle()
        bitmapBack = null
    }

    /**
     * Освобождает все ресурсы blur эффекта и рендеринга.
     */
    internal fun release() {
        blurState = null
        blurConfig = null

        // The fields are nulled before any cleanup, so a second release call finds nothing left to
        // free.
        val bmp1 = bitmapFront
        bitmapFront = null

        val bmp2 = bitmapBack
        bitmapBack = null

        val blurDrawable = blurDrawable
        // With no controller, nothing else receives the bitmaps, so they are recycled here
        // directly.
        if (blurDrawable == null) {
            bmp1?.recycle()
            bmp2?.recycle()
        } else {
            // The field is cleared first; the controller then goes to the runnable together with
            // both bitmaps.
            this.blurDrawable = null

            val runnable = BitmapReleaseRunnable(
                blurDrawable = blurDrawable,
                bmp1 = bmp1,
                bmp2 = bmp2,
            )

            // Runs at once on the main thread; from any other thread it is posted to mainHandler
            // instead.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run()
            } else {
                mainHandler.post(runnable)
            }
        }
    }

    /**
     * True only in Material mode, when both a blur listener and a controller exist, the button's
     * background is exactly this layer stack with no tint list, and layer 0 is that same
     * controller (identity checks).
     */
    internal fun isMaterialActive(): Boolean {
        return renderMode == RenderMode.Material
                && blurState != null
                && blurDrawable != null
                && button.background === layers
                && button.backgroundTintList == null
                && layers.getDrawable(0) === blurDrawable
    }

    /**
     * The ColorStateList is built from colorOverlay alone, with null as the second argument to
     * ColorStates.create.
     */
    private fun rippleColor(colorOverlay: Int): ColorStateList {
        val context = button.context
        val mode = button.mode
        val themedContext = button.context
        val typedValue = ThemeAttrs.typedValue
        return ColorStates.create(colorOverlay, null)
    }

    /**
     * Fill is set as layer 0 only when it differs from the current one by equals; the ripple
     * colour is always reset from colorRipple.
     */
    fun applyRipple(ripple: RippleDrawable, fill: Drawable, colorRipple: Int) {
        if (ripple.getDrawable(0) != fill) {
            ripple.setDrawable(0, fill)
        }
        ripple.setColor(rippleColor(colorRipple))
    }
}
