/*
 * Drives the per-frame visuals of a VkButton during its loading animation. updateRenderMode picks
 * None, Photon or Conventional from the button's loading flag and whether the material background
 * is active. Entering Photon starts a Loading cycle on motionController and starts an endless
 * animator, whose updates go to FrameUpdateListener. applyFrame reads motionController.frame,
 * pushes VkBlurParams into the background's blur drawable, and cross-fades the button's children
 * with alpha and blur. Attaching resets timing and re-enters the render mode; detaching, leaving
 * Photon or calling resetTo clears the blur and restores the children through resetState.
 */
package com.vk.core.view.components.button

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.vk.core.tool.view.vkblur.VkBlurController
import com.vk.core.tool.view.vkblur.VkBlurParams

import p00.a_2

import render.BitmapConsumer
import render.FrameUpdateListener

import app.ui.ixlenix.ButtonContentLayers
import app.ui.ixlenix.ButtonMotionController
import app.ui.ixlenix.ButtonState
import app.ui.ixlenix.IxleNixLoadingState
import photon.RenderMode
import app.ui.ixlenix.TimedState
import photon.easedProgress

import app.ui.helpers.setVisible

import s4.c_2

/**
 * Handles frame rendering for [VkButton] in Photon render mode.
 * Reads frames from [motionController] and applies blur and content alpha.
 */
internal class VkButtonRenderer(
    val button: VkButton,
    val background: VkButtonBackground,
) {
    /**
     * Set to true by every applyFrame call, so resetState knows that child alpha, render effects
     * or layer types were changed and must be restored.
     */
    var hasBlurLayers = false

    // Content layer system
    var contentLayers: ButtonContentLayers? = null
    /**
     * On API 31 and above, applyFrame writes the old-content alpha, new-content alpha, blur radius
     * in px and effect flag into these fields instead of applying them to the children; resetState
     * returns them to 0, 1, 0, 0 and false.
     */
    var backgroundAlpha = 0f
    var foregroundAlpha = 1f
    var blurRadius = 0f
    var shadowBlurRadius = 0f
    var hasBlurEffect = false

    /**
     * Cleared on detach together with the rest of the blur state.
     */
    var blurCacheKey: Int? = null
    /**
     * While this is non-null, applyFrame may treat the blur as active and cross-fade old and new
     * content; it is dropped as soon as that condition stops holding.
     */
    var blurredDrawable: BitmapDrawable? = null

    // Listeners
    var clickListener: View.OnClickListener? = null
    /**
     * Keeps the animation tied to the window. Attach disables background blur (refreshing the
     * background only if it had been on) and restarts timing. It then sets the render mode to None
     * so that updateRenderMode(true) sees a fresh transition. Detach stops the animator and
     * returns every piece of renderer state to idle.
     */
    val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            val b = button
            val material = background.blurEnabled
            background.blurEnabled = false
            if (material) b.refreshBackground()
            timedState.timestamp = null
            timedState.index = 0
            // Bumping the frame counter on both attach and detach marks any previously recorded
            // frame index as stale.
            timedState.lastFrameIndex++
            renderModeRef.a = RenderMode.None
            updateRenderMode(true)
            startAnimator()
        }

        override fun onViewDetachedFromWindow(v: View) {
            animator.cancel()
            timedState.timestamp = null
            timedState.index = 0
            timedState.lastFrameIndex++
            renderModeRef.a = RenderMode.None

            motionController.resetWithMode(button.mode)
            background.clearBlur()
            resetState()

            blurCacheKey = null
        }
    }

    /**
     * While the Photon loading spinner is shown, accessibility services get the ProgressBar class
     * name instead of the button's own.
     */
    val accessibilityDelegate = object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat,
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            if (loadingState.isIndeterminate) {
                info.className = ProgressBar::class.java.name
            }
        }
    }

    // Photon animation
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Holds the animation state machine and the current frame; applyFrame and updateRenderMode
     * read and drive it.
     */
    val motionController = ButtonMotionController()
    val timedState = TimedState()
    /**
     * Starts as None so the first updateRenderMode call counts as a mode change.
     */
    val renderModeRef = a_2<RenderMode>().apply { a = RenderMode.None }
    /**
     * Ticks roughly every 16 ms forever until it is cancelled on detach or in resetTo.
     */
    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 16L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(FrameUpdateListener(this@VkButtonRenderer, this))
    }

    /**
     * Rebuilt by updateRenderMode on every call; the accessibility delegate reads isIndeterminate
     * from it.
     */
    var loadingState = IxleNixLoadingState(
        isIndeterminate = false,
        isCircular = false,
        showsText = true
    )

    // BitmapConsumer
    val bitmapConsumer: BitmapConsumer = BitmapConsumer(this)

    /**
     * Only acts when the button is both attached and laid out.
     */
    fun updateIfLaidOut() {
        val b = button
        if (b.isAttachedToWindow && b.isLaidOut) {
            b.mode
            ensureContext()
        }
    }

    // Requires the button to have a non-null context
    fun ensureContext() {
        val context: Context = button.context
    }

    // --- Frame application ---

    fun applyFrame() {
        // If Photon mode is still recorded but the material background has since turned off, the
        // mode is recomputed before this frame is drawn.
        val renderMode = renderModeRef.a
        if (renderMode == RenderMode.Photon && !background.isMaterialActive()) {
            updateRenderMode(force = false)
        }

        // All frame data from controller
        val frame = motionController.frame

        // === Compute all button-level values from frame ===
        val bgMode = resolveAppearance()
        // Fill progress used to pick the ellipse colour: 0 when idle, 1 in any other non-loading
        // state. While loading it is 0 for Overlay style and an eased curve of elapsed time
        // otherwise.
        val visualProgress = when (motionController.state) {
            ButtonState.Idle -> 0f
            ButtonState.Loading -> {
                val cfg = motionController.style
                val elapsed = motionController.elapsedTime
                when (cfg) {
                    VkButton.Appearance.Overlay -> 0f
                    else -> easedProgress(elapsed, 250L, 535L, 0.33f, 0f, 0.67f)
                }
            }
            else -> 1f
        }

        val b = background.blurDrawable
        val blurState = background.blurState

        // Every blur parameter below is rebuilt from the frame on each call. Without a drawable,
        // blur state or active material background, the blur is cleared instead.
        if (background.isMaterialActive() && b != null && blurState != null) {
            val bitmapFront = background.bitmapFront
            val bitmapBack = background.bitmapBack
            val bitmapContainer = background.blurRadius
            val density = background.button.resources.displayMetrics.density
            val neutralColor = VkButtonColors.neutralColor

            val alpha = frame.basePhotonAlpha
            val colorProgress = frame.baseBackgroundColorProgress
            val blurEllipseAlpha = frame.newStateAlpha
            val hasOverlayBaseTransition = frame.hasOverlayBaseTransition

            // A front bitmap means the background is morphing between two states; without one, the
            // container alpha is 0 and the ellipse and container1 stay fully opaque.
            val hasMorphing = bitmapFront != null
            // Uses the tint colour only when the tint is Solid; any other tint falls back to
            // colour 0.
            val fallbackTintColor = (blurState.tint as? VkBlurController.VkBlurListener.Tint.Solid)?.color ?: 0
            val baseFallbackColor = if (bgMode == VkButton.Appearance.Neutral) neutralColor else fallbackTintColor
            val ellipseFallbackColor = if (hasOverlayBaseTransition) Color.WHITE else c_2.b(visualProgress, Color.WHITE, baseFallbackColor)

            // Container alpha: 0 when not morphing. During an overlay base transition with an
            // override, it is the inverse of the clamped colour progress, so 0.3 gives 0.7.
            // Otherwise Overlay fades out as the new state appears, and other appearances stay at
            // 1.
            val containerAlpha = when {
                !hasMorphing -> 0f
                hasOverlayBaseTransition && frame.contentStateAlphaOverride != null -> {
                    (1f - colorProgress.coerceIn(0f, 1f))
                }
                else -> {
                    when (bgMode) {
                        VkButton.Appearance.Overlay -> 1f - blurEllipseAlpha.coerceIn(0f, 1f)
                        else -> 1f
                    }
                }
            }

            val ellipseTextColor = ellipseFallbackColor
            val container1Alpha = if (hasMorphing) blurEllipseAlpha.coerceIn(0f, 1f) else 1f
            val ellipseAlpha = if (hasMorphing) {
                val ellipseVisibility = if (hasOverlayBaseTransition) 1f else blurEllipseAlpha
                ellipseVisibility.coerceIn(0f, 1f)
            } else {
                1f
            }
            // The highlight ellipse of the second container is visible only during an overlay base
            // transition that has a back bitmap.
            val container2Alpha = when {
                hasOverlayBaseTransition && bitmapBack != null -> alpha.coerceIn(0f, 1f)
                else -> 0f
            }
            val container1HighlightEllipseAlpha = when {
                hasOverlayBaseTransition -> alpha.coerceIn(0f, 1f)
                else -> container1Alpha
            }
            // A border colour is produced only during an overlay base transition; otherwise it is
            // null.
            val borderColor = if (hasOverlayBaseTransition) {
                c_2.b(colorProgress, Color.WHITE, bitmapContainer)
            } else {
                null
            }
            val gradientBorderAlpha = frame.gradientStrokeAlpha.coerceIn(0f, 1f)
            // Frame values are in dp and are scaled by display density; for example, 10 dp at
            // density 2 becomes 14.4 px of container blur after the 0.72 factor.
            val containerBlur = frame.containerBlurDp * 0.72f * density
            val ellipseBlur = frame.ellipseAlpha.coerceIn(0f, 1f)
            val ellipseMinSize = frame.ellipseWidthFraction
            val ellipseSize = frame.ellipseHeightFraction
            val outerEllipseBlur = frame.ellipseBlurDp * density
            val blurEllipse = VkBlurParams.Ellipse(
                alpha = ellipseBlur,
                minSize = ellipseMinSize,
                size = ellipseSize,
                blur = outerEllipseBlur,
                color = ellipseTextColor,
            )

            val shadowAlpha1 = frame.innerShadow1Alpha
            val shadowSize1 = frame.innerShadow1SizeDp
            val shadowAlpha2 = frame.innerShadow2Alpha
            val shadowSize2 = frame.innerShadow2SizeDp

            // A shadow is included only when both its alpha and its size are positive, so
            // zero-sized or invisible shadows are left out of the list entirely.
            val shadow1 = if (shadowAlpha1 > 0f && shadowSize1 > 0f) {
                VkBlurParams.Shadow(
                    alpha = shadowAlpha1.coerceIn(0f, 1f),
                    size = shadowSize1 * density,
                    blur = frame.innerShadow1BlurDp * density,
                )
            } else {
                null
            }
            val shadow2 = if (shadowAlpha2 > 0f && shadowSize2 > 0f) {
                VkBlurParams.Shadow(
                    alpha = shadowAlpha2.coerceIn(0f, 1f),
                    size = shadowSize2 * density,
                    blur = frame.innerShadow2BlurDp * density,
                )
            } else {
                null
            }
            val shadows = listOfNotNull(shadow1, shadow2)

            val config = VkBlurParams(
                bitmapFront = bitmapFront,
                bitmapBack = bitmapBack,
                blurState = blurState,
                containerAlpha = containerAlpha,
                highlightEllipseAlpha = container2Alpha,
                ellipseAlpha = ellipseAlpha,
                container1HighlightEllipseAlpha = container1HighlightEllipseAlpha,
                container1Alpha = container1Alpha,
                borderColor = borderColor,
                gradientBorderAlpha = gradientBorderAlpha,
                containerBlur = containerBlur,
                blurEllipse = blurEllipse,
                shadows = shadows,
            )

            // The config is stored on the background, the controller is prepared, and only then
            // does the drawable receive the config and get invalidated to redraw.
            background.blurConfig = config
            VkBlurController.prepare()

            b.currentBlur = config
            b.invalidateSelf()
        } else {
            background.clearBlur()
        }

        // === Apply animation values to Material button ===
        hasBlurLayers = true

        // Capture blur state before it is cleared below
        val hadBlur = blurredDrawable != null
        // Old content stays visible only while a blurred snapshot exists and the controller is in
        // Hero or ModeChange, is focused, or has feedback running.
        val isVkBlurActive = if (hadBlur) {
            val s = motionController.state
            s == ButtonState.Hero ||
                s == ButtonState.ModeChange ||
                motionController.config.focused ||
                motionController.feedbackStartTime != null
        } else {
            false
        }

        // Cross-fade between old and new content, same for both paths
        val containerBlur = frame.contentBlurDp
        val contentAlphaValue = frame.contentAlpha
        val fromProgress = frame.contentStateAlphaOverride

        val alphaFactor = contentAlphaValue.coerceIn(0f, 1f)
        // Without an active blur the new content takes the full alpha factor and the old content
        // is hidden.
        val toProgress = if (isVkBlurActive) {
            val selectedProgress = fromProgress ?: frame.newStateAlpha
            selectedProgress.coerceIn(0f, 1f)
        } else {
            1f
        }
        val newContentAlpha = alphaFactor * toProgress
        // With an override, old alpha is chosen so that old layered under new totals alphaFactor;
        // for example, factor 0.8 and override 0.5 give new 0.4 and old (0.8-0.4)/0.6 ≈ 0.67. When
        // the new alpha reaches 1, the denominator is 0 and old becomes 0. Without an override,
        // factor 1 and newStateAlpha 0.25 give new 0.25 and old 0.75.
        val oldContentAlpha = if (!isVkBlurActive) {
            0f
        } else if (fromProgress != null) {
            val denominator = 1f - newContentAlpha
            if (denominator <= 0f) {
                0f
            } else {
                (alphaFactor - newContentAlpha) / denominator
            }
        } else {
            alphaFactor * (1f - toProgress)
        }

        val finalBgAlpha = oldContentAlpha.coerceIn(0f, 1f)
        val finalFgAlpha = newContentAlpha.coerceIn(0f, 1f)

        val b2 = button
        val density = b2.resources.displayMetrics.density

        // Apply content alpha and blur
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            // On API 31 and above, children are reset to plain drawing and the values are only
            // stored in fields; the snapshot is dropped once the blur is no longer active.
            if (!isVkBlurActive) blurredDrawable = null

            for (i in 0 until b2.childCount) {
                val child = b2.getChildAt(i) ?: throw IndexOutOfBoundsException()
                child.alpha = 1f
                child.setRenderEffect(null)
            }

            backgroundAlpha = finalBgAlpha.coerceIn(0f, 1f)
            foregroundAlpha = finalFgAlpha.coerceIn(0f, 1f)
            blurRadius = containerBlur * density
            shadowBlurRadius = blurRadius
            // The effect flag is true whenever there is blur, any old content, or new content that
            // is not fully opaque.
            hasBlurEffect = blurRadius > 0f || shadowBlurRadius > 0f || backgroundAlpha > 0f || finalFgAlpha < 1f
        } else {
            // Before API 31, half the scaled blur radius is applied through BlurMaskFilter.
            val radius = containerBlur * density * 0.5f

            blurredDrawable?.let { bd ->
                bd.alpha = (finalBgAlpha * 255).toInt().coerceIn(0, 255)
                bd.paint.maskFilter = if (isVkBlurActive && radius > 0f) {
                    BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
                } else null
                if (!isVkBlurActive) blurredDrawable = null
            }

            hasBlurEffect = false
            // Every child gets the new-content alpha. A blurring radius forces a software layer
            // using the shared paint and its mask filter; a zero radius removes the layer.
            for (i in 0 until b2.childCount) {
                val child = b2.getChildAt(i) ?: throw IndexOutOfBoundsException()
                child.alpha = finalFgAlpha
                paint.maskFilter = if (radius > 0f) {
                    BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
                } else null
                child.setLayerType(
                    if (radius > 0f) View.LAYER_TYPE_SOFTWARE else View.LAYER_TYPE_NONE,
                    if (radius > 0f) paint else null,
                )
            }
        }

        b2.invalidate()
    }

    // --- Render mode (Material transitions) ---

    fun updateRenderMode(force: Boolean) {
        val b = button
        // Only a loading button animates: not loading gives None, loading with an active material
        // background gives Photon, and loading otherwise gives Conventional.
        val isEnabled = b.isLoading
        val hasMaterial = background.isMaterialActive()
        val oldMode = renderModeRef.a
        val newMode = when {
            !isEnabled -> RenderMode.None
            hasMaterial -> RenderMode.Photon
            else -> RenderMode.Conventional
        }
        renderModeRef.a = newMode

        // Photon -> other mode reset
        if (oldMode == RenderMode.Photon && newMode != RenderMode.Photon) {
            b.mode
            ensureContext()
            // Leaving Photon returns the controller, blur and children to the button's current
            // mode.
            resetTo(b.mode)
        }

        // New Photon cycle start
        if (newMode == RenderMode.Photon && (oldMode != RenderMode.Photon || force)) {
            val time = SystemClock.uptimeMillis()
            // A new cycle starts when Photon is entered, or when it is forced (as on attach). A
            // controller already in Loading keeps its timeline and only recomputes the frame for
            // now.
            if (motionController.state == ButtonState.Loading) {
                // Already loading: recompute the current frame
                motionController.frame = motionController.computeFrame(time)
            } else {
                // Check if click happened recently (debounce)
                val debounceThreshold = 250L
                val timeSinceClick = motionController.config.startTime?.let { time - it }
                val isClickDebounced = timeSinceClick != null && timeSinceClick in 0..debounceThreshold

                // The stored start time is cleared before the Loading transition is stamped with
                // the current time.
                motionController.config.startTime = null

                // Start a new loading cycle
                motionController.config.pressed = true
                motionController.clickTime = time
                motionController.transitionTo(ButtonState.Loading, time, 0L, null, true)
            }

            startAnimator()
        }

        // Loading state for the current render mode
        val isPhoton = newMode == RenderMode.Photon
        // Photon loading shows an indeterminate circular state and hides the text; every other
        // combination keeps the text.
        loadingState = IxleNixLoadingState(
            isIndeterminate = b.isLoading && isPhoton,
            isCircular = b.isLoading && isPhoton,
            showsText = if (b.isLoading && isPhoton) false else true,
        )

        // The conventional progress indicator is shown only in Conventional mode and resized to
        // indicatorSize on each call.
        val showIndicator = newMode == RenderMode.Conventional
        b.setShowsIndicator(showIndicator)
        b.progressIndicator?.let { indicator ->
            indicator.isIndeterminate = showIndicator
            indicator.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            val params = indicator.layoutParams
            val indicatorSize = b.indicatorSize()
            params.height = indicatorSize
            params.width = indicatorSize
            indicator.layoutParams = params
            indicator.setVisible(showIndicator)
        }
    }

    /**
     * Cancels the animator only if it is running, then resets the controller to the target mode,
     * clears the background blur and resets local state.
     */
    fun resetTo(targetMode: VkButton.Mode) {
        if (animator.isStarted) animator.cancel()
        motionController.resetWithMode(targetMode)

        background.clearBlur()

        resetState()
    }

    /**
     * Content layers are always cleared. Child alpha and effects are restored only if applyFrame
     * has run since the last reset.
     */
    fun resetState() {
        blurredDrawable = null
        hasBlurEffect = false

        contentLayers?.let {
            it.clear()
            it.targetContent.discardDisplayList()
            it.targetContent.setRenderEffect(null)
        }
        backgroundAlpha = 0f
        foregroundAlpha = 1f
        blurRadius = 0f
        shadowBlurRadius = 0f
        if (hasBlurLayers) {
            hasBlurLayers = false
            // Paint.reset clears the anti-alias flag, so it is turned back on right after.
            paint.reset()
            paint.isAntiAlias = true
            paint.alpha = 255
            val b = button
            for (i in 0 until b.childCount) {
                val child = b.getChildAt(i) ?: throw IndexOutOfBoundsException()
                child.alpha = 1f
                if (android.os.Build.VERSION.SDK_INT >= 31) {
                    child.setRenderEffect(null)
                } else {
                    child.setLayerType(View.LAYER_TYPE_NONE, null)
                }
            }
        }
    }

    /**
     * Custom colours or a background that is not colourful always force Accent; otherwise the
     * button's own appearance is used.
     */
    fun resolveAppearance(): VkButton.Appearance {
        val b = button
        val baseMode = b.appearance
        // Accent when customButtonColors is set or the background is not colorful
        val isAccent = b.customButtonColors != null || !b.backgroundColorful
        val backgroundMode = when {
            isAccent -> VkButton.Appearance.Accent
            else -> baseMode
        }
        return backgroundMode
    }

    /**
     * Does nothing while detached or when the controller has no state, feedback or collapse to
     * animate. Otherwise one frame is applied right away, before the first animator tick.
     */
    fun startAnimator() {
        val b = button
        if (!b.isAttachedToWindow) return
        val needsAnimation = motionController.state != ButtonState.Idle ||
            motionController.feedbackStartTime != null ||
            motionController.collapseStartTime != null
        if (!needsAnimation) return

        applyFrame()

        if (!animator.isStarted) animator.start()
    }

    /**
     * The resolved appearance becomes the controller style, which applyFrame checks when picking
     * Overlay's flat loading progress.
     */
    fun setSize(size: VkButton.Size) {
        val backgroundMode = resolveAppearance()
        motionController.size = size
        motionController.style = backgroundMode
    }

    companion object {

        /**
         * Adds px to the left margin of every view after the first, changing the existing layout
         * params in place; views without MarginLayoutParams are skipped.
         */
        fun shiftLeftMargins(px: Int, views: List<View>) {
            views.forEachIndexed { i, v ->
                if (i > 0) {
                    val lp = v.layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        lp.leftMargin += px
                    }
                }
            }
        }
    }
}
