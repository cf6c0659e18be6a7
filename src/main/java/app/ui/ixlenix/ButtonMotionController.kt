/*
 * Computes a button's animated look as a series of frames, one per computeFrame call, from the
 * current state, the time since its last transition and several separate timers. transitionTo sets
 * the state and the time base, optionally captures a base-layer blend from a target frame, and
 * renders a first frame at once. computeFrame builds a base frame for the state and then layers
 * the blend, the feedback effect and the collapse effect over it. It also returns timed states to
 * Idle once their duration passes. All timing lives in public mutable fields that callers may set
 * between calls, and resetWithMode returns everything to a resting Idle frame.
 */
package app.ui.ixlenix

import app.ui.motion.AnimationListener
import com.vk.core.view.components.button.VkButton

/**
 * Time-driven state machine that produces one IxleNixMotionFrame per call to computeFrame.
 * Durations are in the same units as `now`, in steps of 165.
 */
class ButtonMotionController {

    var size: VkButton.Size = VkButton.Size.Medium
    var style: VkButton.Style = VkButton.Style.Accent
    var state: ButtonState = ButtonState.Idle
    var trigger: app.ui.motion.TriggerSource = app.ui.motion.TriggerSource.OnClick
    var listener: AnimationListener? = null

    /**
     * Last frame stored by transitionTo or resetWithMode; computeFrame only returns its result and
     * never writes here.
     */
    var frame = IxleNixMotionFrame()

    /**
     * Starts in Primary mode; the mode decides which exit targets transitionTo captures.
     */
    val config = ButtonMotionConfig().apply {
        mode = VkButton.Mode.Primary
    }

    /**
     * While set, OnClick renders the held-press pose; clearPressState clears it together with the
     * morph fields and resets trigger to OnClick.
     */
    var pressStartTime: Long? = null
    /**
     * The morph back runs only when both this and morphFrom are set and no press is in progress.
     */
    var morphStartTime: Long? = null
    var morphFrom: IxleNixMotionFrame? = null

    /**
     * Time base of the current state; elapsedTime counts from here plus timeOffset.
     */
    var startTime = 0L
    /**
     * When true, elapsedTime stays at timeOffset whatever now is, so the state does not advance.
     */
    var frozen = false
    var timeOffset = 0L
    var elapsedTime = 0L

    /**
     * Start of the Loading pulse cycle; while null, the pulse stays at 0 and the ellipse stays
     * invisible.
     */
    var clickTime: Long? = null
    var loadingStartTime = 0L

    var overlayExit: IxleNixOverlayLoaderExit? = null

    /**
     * Both timers layer effects over any state, Idle included, and clear themselves once their
     * time runs out.
     */
    var feedbackStartTime: Long? = null
    var collapseStartTime: Long? = null

    private fun clearPressState() {
        pressStartTime = null
        morphStartTime = null
        morphFrom = null
        trigger = app.ui.motion.TriggerSource.OnClick
    }

    /**
     * Returns to a resting Idle frame under the given mode; size, style, listener and
     * loadingStartTime are left as they are.
     */
    fun resetWithMode(mode: VkButton.Mode) {
        config.apply {
            this.mode = mode
            startTime = null
            pressed = false
            focused = false
        }
        state = ButtonState.Idle
        frozen = false
        timeOffset = 0L
        clickTime = null
        feedbackStartTime = null
        collapseStartTime = null
        clearPressState()
        overlayExit = null
        frame = IxleNixMotionFrame()
    }

    fun computeFrame(now: Long): IxleNixMotionFrame {
        // Example: startTime 1000, timeOffset 200 and now 1500 give 700; a negative result, as
        // when now is earlier than startTime by more than the offset, becomes 0.
        elapsedTime = if (frozen) timeOffset else (now - startTime + timeOffset).coerceAtLeast(0L)
        var next = when (state) {
            ButtonState.Idle -> IxleNixMotionFrame()
            ButtonState.Hero -> ButtonAnimations.buttonFrame(style, size, elapsedTime)
            ButtonState.ModeChange -> {
                val base = ButtonAnimations.iconFrame(size, elapsedTime)
                val newStateAlpha = ButtonAnimations.normalizedProgress(elapsedTime, 165L, 165L)
                base.copy(
                    newStateAlpha = newStateAlpha
                )
            }
            ButtonState.OnClick -> {
                if (pressStartTime != null) {
                    // Clamped so that a long hold keeps the press pose at its 165 value instead of
                    // running further.
                    val pressElapsed = (now - pressStartTime!!).coerceIn(0L, 165L)
                    computeHeroFrame(pressElapsed)
                } else if (morphStartTime != null && morphFrom != null) {
                    // Morph back from the captured frame to the resting content state
                    val elapsed = (now - morphStartTime!!).coerceAtLeast(0L)
                    // progress is not clamped here, but Interpolation.lerp clamps the eased value
                    // to 0..1, so no field moves past either the captured value or the resting
                    // value.
                    val progress = elapsed.toFloat() / 165f
                    val p = ButtonAnimations.bezier(progress, 0.30f, 0.00f, 0.70f)
                    morphFrom!!.copy(
                        contentAlpha = Interpolation.lerp(morphFrom!!.contentAlpha, 1f, p),
                        contentBlurDp = Interpolation.lerp(morphFrom!!.contentBlurDp, 0f, p),
                        innerShadow1Alpha = Interpolation.lerp(morphFrom!!.innerShadow1Alpha, 0f, p),
                        innerShadow1SizeDp = Interpolation.lerp(morphFrom!!.innerShadow1SizeDp, 0f, p),
                        innerShadow1BlurDp = Interpolation.lerp(morphFrom!!.innerShadow1BlurDp, 0f, p),
                        innerShadow2Alpha = Interpolation.lerp(morphFrom!!.innerShadow2Alpha, 0f, p),
                        innerShadow2SizeDp = Interpolation.lerp(morphFrom!!.innerShadow2SizeDp, 0f, p),
                        innerShadow2BlurDp = Interpolation.lerp(morphFrom!!.innerShadow2BlurDp, 0f, p),
                    )
                } else {
                    // With no press and no morph, the plain icon animation runs on the state clock
                    // until the state ends at 330.
                    ButtonAnimations.iconFrame(size, elapsedTime)
                }
            }
            ButtonState.Loading -> {
                // The icon animation counts from loadingStartTime and stops at 165, while the
                // pulse counts from clickTime.
                val loadingElapsed = (now - loadingStartTime).coerceAtLeast(0L)
                val clickToLoadingElapsed = clickTime?.let { (now - it).coerceAtLeast(0L) } ?: 0L
                val clamped = loadingElapsed.coerceAtMost(165L)
                val clickedElapsed = clickToLoadingElapsed.coerceAtLeast(0L)
                // The loader ellipse pulses in a repeating 965 ms cycle
                val mod = if (clickedElapsed == 0L) 0L else clickedElapsed % 965L

                val scaleProgress = ButtonAnimations.bezier(
                    mod.toFloat() / 965f, 0.79f, 0.34f, 0.46f
                )
                // Opacity is 0 for the first 200 of each cycle, eases in over the next 200, then
                // eases from 1 toward 0 over the remaining 565.
                val ellipseOpacity = when {
                    mod < 200 -> 0f
                    mod < 400 -> {
                        val t = ButtonAnimations.bezier(
                            (mod - 200).toFloat() / 200f, 0.34f, 0f, 0.84f
                        )
                        t
                    }
                    else -> {
                        val half = ButtonAnimations.bezier(
                            (mod - 400).toFloat() / 565f, 0.33f, 0f, 0.67f
                        )
                        ButtonAnimations.lerp(1f, 0f, half)
                    }
                }
                // The ellipse blur depends only on the button size.
                val ringSize = when (size) {
                    VkButton.Size.Small -> 16f
                    VkButton.Size.Medium -> 20f
                    VkButton.Size.Large -> 40f
                }
                // For Overlay style, the base layers switch 165 after the click: photon alpha
                // drops from 1 to 0 and background progress jumps from 0 to 1. Other styles keep
                // both at 1.
                val overlayTransitioning = style == VkButton.Style.Overlay
                val basePhotonAlpha = if (style == VkButton.Style.Overlay && clickedElapsed >= 165L) 0f else 1f
                val baseBgProgress = if (style == VkButton.Style.Overlay && clickedElapsed < 165L) 0f else 1f
                val icon = ButtonAnimations.iconFrame(size, clamped)
                // A focused button hides the new-state layer while loading.
                icon.copy(
                    newStateAlpha = if (config.focused) 0f else icon.newStateAlpha,
                    basePhotonAlpha = basePhotonAlpha,
                    baseBackgroundColorProgress = baseBgProgress,
                    hasOverlayBaseTransition = overlayTransitioning,
                    ellipseAlpha = ellipseOpacity,
                    ellipseWidthFraction = ButtonAnimations.lerp(0.6666667f, 4f / 3f, scaleProgress),
                    ellipseHeightFraction = ButtonAnimations.lerp(0.6666667f, 1.5f, scaleProgress),
                    ellipseBlurDp = ringSize,
                )
            }
        }

        val exit = overlayExit
        // Only OnClick applies the blend; in other states it stays stored until the state ends or
        // a new transition replaces it.
        if (exit != null && state == ButtonState.OnClick) {
            // Blend the base layers from the captured start values toward the exit targets
            val p = ButtonAnimations.bezier(((elapsedTime - 165).toFloat() / 165f), 0.30f, 0.00f, 0.70f)
            next = next.copy(
                basePhotonAlpha = (exit.targetPhotonAlpha - exit.startPhotonAlpha) * p + exit.startPhotonAlpha,
                baseBackgroundColorProgress = (exit.targetBackgroundProgress - exit.startBackgroundProgress) * p + exit.startBackgroundProgress,
                hasOverlayBaseTransition = true,
            )
        }

        // Checked after the frame is built, so the frame returned on the final call still belongs
        // to the ending state. Hero lasts 950 for Overlay and 785 otherwise. OnClick ends only
        // with no press: at 165 when morphing, at 330 otherwise. Loading and Idle never end on
        // their own.
        val shouldClearState = when (state) {
            ButtonState.Hero -> elapsedTime >= if (style == VkButton.Style.Overlay) 950 else 785
            ButtonState.OnClick -> pressStartTime == null && (if (morphStartTime != null) elapsedTime >= 165 else elapsedTime >= 330)
            ButtonState.ModeChange -> elapsedTime >= 330
            ButtonState.Loading -> false
            ButtonState.Idle -> false
        }
        // Leaves startTime and frozen untouched; transitionTo sets both again.
        if (shouldClearState) {
            state = ButtonState.Idle
            timeOffset = 0L
            overlayExit = null
            clearPressState()
        }

        // Runs after state clearing, so a state that ended on this call is already treated as Idle
        // here.
        feedbackStartTime?.let { fbStart ->
            val fbElapsed = (now - fbStart).coerceAtLeast(0L)
            // Width and container blur hold until 117. After that, width eases over 115 and blur
            // eases from 25 toward 0 over 315. The timer clears at 432, which is 117 plus 315, and
            // the frame for that call still gets the effect.
            val widthProgress = ButtonAnimations.bezier(((fbElapsed - 117).toFloat() / 115f), 0.20f, 0f, 0f)
            val blurProgress = ButtonAnimations.bezier(((fbElapsed - 117).toFloat() / 315f), 0.20f, 0f, 0f)
            val containerBlur = if (fbElapsed < 117) 0f else ButtonAnimations.lerp(25f, 0f, blurProgress)
            if (fbElapsed >= 432) feedbackStartTime = null

            // When Idle, the feedback icon animation sets content alpha and blur outright and
            // hides the state layer until 165. Otherwise the larger of the two blurs wins and
            // alpha comes from the state.
            val isDormant = state == ButtonState.Idle
            val feedbackIcon = ButtonAnimations.iconFrame(size, fbElapsed)
            // widthFraction is replaced by the feedback width progress in every state while the
            // timer runs.
            next = next.copy(
                contentAlpha = if (isDormant) feedbackIcon.contentAlpha else next.contentAlpha,
                contentBlurDp = if (isDormant) feedbackIcon.contentBlurDp else kotlin.math.max(next.contentBlurDp, feedbackIcon.contentBlurDp),
                contentStateAlphaOverride = if (isDormant) {
                    if (fbElapsed < 165) 0f else 1f
                } else {
                    next.contentStateAlphaOverride
                },
                containerBlurDp = containerBlur,
                widthFraction = widthProgress,
            )
        }

        // Adds the icon blur during the first 330 only where it exceeds the current blur; the call
        // that reaches 330 clears the timer and adds nothing.
        collapseStartTime?.let { colStart ->
            val col = (now - colStart).coerceAtLeast(0L)
            if (col >= 330) {
                collapseStartTime = null
            } else {
                val icon = ButtonAnimations.iconFrame(size, col)
                next = next.copy(contentBlurDp = kotlin.math.max(next.contentBlurDp, icon.contentBlurDp))
            }
        }

        return next
    }

    /**
     * Starts from the icon animation; only a Hero trigger on a Neutral button takes the six
     * inner-shadow values from the button animation at the same elapsed time.
     */
    fun computeHeroFrame(pressElapsed: Long): IxleNixMotionFrame {
        val base = ButtonAnimations.iconFrame(size, pressElapsed)
        val shadow = if (trigger == app.ui.motion.TriggerSource.Hero) {
            if (style == VkButton.Style.Neutral) {
                val hero = ButtonAnimations.buttonFrame(style, size, pressElapsed)
                base.copy(
                    innerShadow1Alpha = hero.innerShadow1Alpha,
                    innerShadow1SizeDp = hero.innerShadow1SizeDp,
                    innerShadow1BlurDp = hero.innerShadow1BlurDp,
                    innerShadow2Alpha = hero.innerShadow2Alpha,
                    innerShadow2SizeDp = hero.innerShadow2SizeDp,
                    innerShadow2BlurDp = hero.innerShadow2BlurDp,
                )
            } else {
                base
            }
        } else {
            base
        }
        return shadow
    }

    fun transitionTo(newState: ButtonState, now: Long, offset: Long, targetFrame: IxleNixMotionFrame?, silent: Boolean) {
        // Idle is never entered here; it is reached only when a timed state ends in computeFrame
        // or through resetWithMode.
        if (newState == ButtonState.Idle) return
        state = newState
        startTime = now
        frozen = silent
        timeOffset = offset
        // An OnClick transition keeps any press or morph already recorded.
        if (newState != ButtonState.OnClick) clearPressState()
        // Captures the target frame's base layers as the blend start. Primary mode outside Hero
        // heads to photon 1 and background 0; every other case heads to photon 0 and background 1.
        // A null target drops any earlier blend.
        overlayExit = targetFrame?.let { f ->
            val fromPlainOverlay = config.mode == VkButton.Mode.Primary && newState != ButtonState.Hero
            IxleNixOverlayLoaderExit(
                startPhotonAlpha = f.basePhotonAlpha,
                startBackgroundProgress = f.baseBackgroundColorProgress,
                targetPhotonAlpha = if (fromPlainOverlay) 1f else 0f,
                targetBackgroundProgress = if (fromPlainOverlay) 0f else 1f,
            )
        }
        if (newState == ButtonState.Loading) loadingStartTime = now
        // Rendering at once can already end the state when the offset puts elapsed past its
        // duration.
        frame = computeFrame(now)
        if (!silent && (newState == ButtonState.Hero || newState == ButtonState.ModeChange)) {
            // Reports when the timeline would have started: now 1000 with offset 200 reports 800.
            listener?.onTransitionStart(now - offset)
        }
    }
}
