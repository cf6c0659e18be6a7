/*
 * Holds one button's animation state and turns a timestamp into an IxleNixMotionFrame of alphas,
 * blurs and sizes. Callers enter a phase through startPhase or the press helpers, then call
 * computeFrame on each tick and publish the result with setCurrentFrame, which mirrors it into
 * frameState for Compose. computeFrame builds the phase's base frame and blends any overlay exit
 * on top. It then drops back to Idle once the phase has run its length, and last layers the
 * fadeOutStart and pendingHeroEnd tails. Each startPhase and onRelease call increments
 * clickCounterState.
 */
package app.ixlenix

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.dialog.country.IxleNixEffects
import ui.ButtonAppearance
import ui.ButtonSize
import ui.ButtonStyle
import ui.ButtonTrigger

/**
 * Motion state for Photon buttons; the current frame is published through [frameState].
 */
internal class IxleNixMotion(
    initialConfig: ButtonStyle,
    initialAppearance: ButtonAppearance,
) {
    /**
     * Private copy of the published frame; setCurrentFrame updates it together with frameState.
     */
    private var currentFrame = IxleNixMotionFrame()

    val frameState: MutableState<IxleNixMotionFrame> = mutableStateOf(currentFrame)

    /**
     * Private copy of the counter; getClickCount reads the state instead, and setClickCount writes
     * both.
     */
    private var clickCount = 0
    val clickCounterState: MutableIntState = mutableIntStateOf(clickCount)

    val repaintCounter: MutableIntState = mutableIntStateOf(0)
    val config: SpecWrapper = SpecWrapper().apply { style = initialConfig }
    var size: ButtonSize = ButtonSize.Medium
    var appearance: ButtonAppearance = initialAppearance
    var style: ButtonStyle? = null
    var pressed: Boolean? = null
    var effects: IxleNixEffects? = null

    var phase: MotionPhase = MotionPhase.Idle
        private set
    /**
     * computeFrame measures phase time as now - animationStartTime + elapsedOffset, so a phase can
     * start part of the way through its timeline.
     */
    private var animationStartTime: Long = 0L
    private var elapsedOffset: Long = 0L
    var currentFrameTime: Long = 0L
        private set
    /**
     * Separate clock for Loading, so the pulse that leads into loading runs from the loading start
     * even when elapsedOffset is not zero.
     */
    private var loadingStartTime: Long = 0L
    /**
     * Set only when startPhase receives a fromFrame, and cleared on the return to Idle.
     */
    private var overlay: IxleNixOverlayLoaderExit? = null
    /**
     * While either tail timestamp is non-null, computeFrame keeps layering that tail and the pump
     * loop keeps running, even in Idle.
     */
    var fadeOutStart: Long? = null
    var pendingHeroEnd: Long? = null
    var pressCounter: Int? = null
    var pressDownTime: Long? = null
    /**
     * Release data is filled by onRelease, read by the OnClick branch of computeFrame, and cleared
     * by reset.
     */
    private var releaseTime: Long? = null
    private var releaseFrame: IxleNixMotionFrame? = null
    private var pressDurationMs: Long? = null
    var heroStartTime: Long? = null
    var modeChangeTime: Long? = null
    var hasPendingPress = false

    var trigger: ButtonTrigger = ButtonTrigger.OnClick

    fun getClickCount() = clickCounterState.intValue

    /**
     * Clears only press and release data and restores the default trigger; phase, clocks and
     * overlay stay as they are.
     */
    fun reset() {
        pressDownTime = null
        releaseTime = null
        releaseFrame = null
        pressDurationMs = null
        trigger = ButtonTrigger.OnClick
    }

    private fun setClickCount(c: Int) {
        clickCount = c
        clickCounterState.intValue = c
    }

    fun setCurrentFrame(frame: IxleNixMotionFrame) {
        currentFrame = frame
        frameState.value = frame
    }

    /**
     * Idle requests are ignored, because Idle is reached only through computeFrame's finish step.
     */
    fun startPhase(
        newPhase: MotionPhase,
        startTime: Long,
        elapsed: Long,
        fromFrame: IxleNixMotionFrame?,
    ) {
        if (newPhase == MotionPhase.Idle) return

        phase = newPhase
        hasPendingPress = false
        // OnClick keeps press fields because updateIxleNixPress sets pressDownTime and
        // trigger before calling this, and reset would erase them.
        if (newPhase != MotionPhase.OnClick) {
            reset()
            heroStartTime = null
            modeChangeTime = null
        }
        animationStartTime = startTime
        elapsedOffset = elapsed
        overlay = fromFrame?.let {
            // Primary style outside Hero fades toward full photon alpha with background progress
            // 0; every other case heads to photon 0 with background 1.
            val isPrimaryStyle = config.style == ButtonStyle.Primary &&
                newPhase != MotionPhase.Hero

            IxleNixOverlayLoaderExit(
                startPhotonAlpha = it.basePhotonAlpha,
                startBackgroundProgress = it.baseBackgroundColorProgress,
                targetPhotonAlpha = if (isPrimaryStyle) 1f else 0f,
                targetBackgroundProgress = if (isPrimaryStyle) 0f else 1f,
            )
        }

        if (newPhase == MotionPhase.Loading) {
            loadingStartTime = startTime
        }
        // The counter rises once for each phase start, so observers see a change even when the
        // same phase is started again.
        setClickCount(getClickCount() + 1)
        // The first frame is published at once, so frameState shows the new phase before the next
        // tick.
        setCurrentFrame(computeFrame(startTime))

        if (newPhase == MotionPhase.Hero || newPhase == MotionPhase.ModeChange) {
            // Effects start at startTime - elapsed so their timeline matches the phase offset; for
            // example, startTime 1000 with elapsed 200 starts them at 800.
            effects?.start(startTime - elapsed)
        }
    }

    fun onRelease(now: Long) {
        // A release with no recorded press does nothing.
        val downTime = pressDownTime ?: return
        // If another phase replaced OnClick while the button was held, only the stale down time is
        // cleared.
        if (phase != MotionPhase.OnClick) {
            pressDownTime = null
            return
        }
        // Hold time is clamped to 0..165 ms; a 400 ms hold gives the frame for 165 ms, and a
        // negative difference gives 0.
        val duration = (now - downTime).coerceIn(0L, 165L)
        val frame = computeHeroFrame(duration)
        pressDownTime = null
        pressDurationMs = duration
        releaseTime = now
        releaseFrame = frame
        // Restarting the phase clock at release makes the Idle check in computeFrame count 165 ms
        // from the release.
        animationStartTime = now
        elapsedOffset = 0L
        setCurrentFrame(frame)
        setClickCount(getClickCount() + 1)
    }

    fun computeFrame(now: Long): IxleNixMotionFrame {
        // Clamped so that a timestamp earlier than the phase start gives zero instead of a
        // negative time.
        val elapsed = (now - animationStartTime + elapsedOffset).coerceAtLeast(0L)
        currentFrameTime = elapsed
        var frame = when (phase) {
            MotionPhase.Idle -> IxleNixMotionFrame()
            MotionPhase.OnClick -> {
                // While the button is held, the frame follows the hold time, capped at 165 ms like
                // onRelease.
                val pressed = pressDownTime
                if (pressed != null) {
                    computeHeroFrame((now - pressed).coerceIn(0L, 165L))
                } else {
                    val releaseAt = releaseTime
                    val releaseBase = releaseFrame
                    if (releaseAt != null && releaseBase != null) {
                        // The ease input is the time since release over 165 ms; 82 ms gives about
                        // 0.5 before easing, and the phase goes Idle at 165 ms.
                        val progress = cubicBezierEaseBetween(
                            (now - releaseAt).coerceAtLeast(0L).toFloat() / 165L,
                            0.3f,
                            0f,
                            0.7f,
                        )
                        // Content alpha is blended back to 1, and blur and both inner shadows back
                        // to 0, starting from the frame captured at release.
                        releaseBase.copy(
                            contentAlpha = PhotonMotionMath.lerp(releaseBase.contentAlpha, 1f, progress),
                            contentBlurDp = PhotonMotionMath.lerp(releaseBase.contentBlurDp, 0f, progress),
                            innerShadow1Alpha = PhotonMotionMath.lerp(releaseBase.innerShadow1Alpha, 0f, progress),
                            innerShadow1SizeDp = PhotonMotionMath.lerp(releaseBase.innerShadow1SizeDp, 0f, progress),
                            innerShadow1BlurDp = PhotonMotionMath.lerp(releaseBase.innerShadow1BlurDp, 0f, progress),
                            innerShadow2Alpha = PhotonMotionMath.lerp(releaseBase.innerShadow2Alpha, 0f, progress),
                            innerShadow2SizeDp = PhotonMotionMath.lerp(releaseBase.innerShadow2SizeDp, 0f, progress),
                            innerShadow2BlurDp = PhotonMotionMath.lerp(releaseBase.innerShadow2BlurDp, 0f, progress),
                        )
                    } else {
                        // OnClick with no press and no release plays a plain pulse, and the finish
                        // step then waits 330 ms.
                        pulseFrame(size, elapsed)
                    }
                }
            }
            MotionPhase.Hero -> frameFor(appearance, size, elapsed)
            MotionPhase.Loading -> {
                // The pulse is capped at 165 ms, so after that Loading keeps the pulse's 165 ms
                // state under the looping ellipse.
                val loadingElapsed = (now - loadingStartTime).coerceAtLeast(0L)
                val fromPulse = pulseFrame(
                    size,
                    minOf(loadingElapsed, 165L),
                )
                val clampedElapsed = if (elapsed < 0L) 0L else elapsed
                // Position inside the repeating 965 ms loading cycle.
                val t = if (clampedElapsed == 0L) 0L else clampedElapsed % 965L
                val rotationEase = cubicBezierEaseBetween(
                    t.toFloat() / 965L,
                    0.79f,
                    0.34f,
                    0.46f,
                )
                // The ellipse alpha is 0 for the first 200 ms of each cycle, eases up over
                // 200..400 ms, then eases back down over the remaining 565 ms; t = 300 gives an
                // ease input of 0.5.
                val perimeterProgress = when {
                    t < 200L -> 0f
                    t < 400L -> {
                        cubicBezierEaseBetween(
                            (t - 200L).toFloat() / 200L,
                            0.34f,
                            0.00f,
                            0.84f,
                        )
                    }
                    else -> {
                        val hideEase = cubicBezierEaseBetween(
                            (t - 400L).toFloat() / 565L,
                            0.33f,
                            0.00f,
                            0.67f,
                        )
                        interpolate(1f, 0f, hideEase)
                    }
                }
                // Blur grows with button size: 16, 20 or 40 dp.
                val ellipseBlurDp = when (size) {
                    ButtonSize.Small -> 16f
                    ButtonSize.Medium -> 20f
                    ButtonSize.Large -> 40f
                }
                // For the Overlay appearance, the first 165 ms keep photon alpha 1 with background
                // progress 0, and after that they flip to 0 and 1. Other appearances keep both at
                // 1.
                val fromOverlay = appearance == ButtonAppearance.Overlay
                val overlayRevealProgress = if (fromOverlay && clampedElapsed < 165L) {
                    0f
                } else {
                    1f
                }
                val basePhotonAlpha = if (fromOverlay && clampedElapsed >= 165L) {
                    0f
                } else {
                    1f
                }
                // When hideContentWhileLoading is set, both state alphas are 0 for the whole
                // phase.
                val stateAlpha = if (config.hideContentWhileLoading) 0f else 1f
                fromPulse.copy(
                    newStateAlpha = stateAlpha,
                    contentStateAlpha = stateAlpha,
                    basePhotonAlpha = basePhotonAlpha,
                    baseBackgroundColorProgress = overlayRevealProgress,
                    hasOverlayBaseTransition = fromOverlay,
                    ellipseAlpha = perimeterProgress,
                    ellipseWidthFraction = interpolate(
                        0.6666667f,
                        1.3333334f,
                        rotationEase,
                    ),
                    ellipseHeightFraction = interpolate(
                        0.6666667f,
                        1.5f,
                        rotationEase,
                    ),
                    ellipseBlurDp = ellipseBlurDp,
                )
            }
            MotionPhase.ModeChange -> {
                // Both state alphas come from crossfadeAlpha with 165 ms arguments, on the same
                // elapsed time as the pulse.
                val stateAlpha = crossfadeAlpha(elapsed, 165L, 165L)
                pulseFrame(size, elapsed).copy(
                    newStateAlpha = stateAlpha,
                    contentStateAlpha = stateAlpha,
                )
            }
        }

        // Overlay exit applies only in OnClick, and only linearly between its start and target
        // values. Its ease input is (elapsed - 165) / 165, so 247 ms gives 0.5.
        overlay?.let { overlay ->
            if (phase == MotionPhase.OnClick) {
                val overlayProgress = cubicBezierEaseBetween(
                    (elapsed - 165L).toFloat() / 165L,
                    0.3f,
                    0f,
                    0.7f,
                )
                frame = frame.copy(
                    basePhotonAlpha = (overlay.targetPhotonAlpha - overlay.startPhotonAlpha) * overlayProgress +
                        overlay.startPhotonAlpha,
                    baseBackgroundColorProgress =
                        (overlay.targetBackgroundProgress - overlay.startBackgroundProgress) * overlayProgress +
                            overlay.startBackgroundProgress,
                    hasOverlayBaseTransition = true,
                )
            }
        }

        // Return to Idle once the current phase has played out.
        run finish@{
            // A phase stays active until: OnClick while held, or 165 ms after release, or 330 ms
            // with no release; Hero for 950 ms with Overlay and 785 ms otherwise; ModeChange for
            // 330 ms. Loading never ends here.
            when (phase) {
                MotionPhase.Idle -> return@finish
                MotionPhase.OnClick -> {
                    if (pressDownTime != null || elapsed < (if (releaseTime != null) 165L else 330L)) return@finish
                }
                MotionPhase.Hero -> {
                    if (elapsed < (if (appearance == ButtonAppearance.Overlay) 950L else 785L)) return@finish
                }
                MotionPhase.Loading -> return@finish
                MotionPhase.ModeChange -> {
                    if (elapsed < 330L) return@finish
                }
            }

            // The return to Idle keeps this tick's frame but drops the overlay flag, the offset,
            // the press data and the phase timestamps.
            frame = frame.copy(hasOverlayBaseTransition = false)
            phase = MotionPhase.Idle
            elapsedOffset = 0L
            overlay = null
            reset()
            heroStartTime = null
            modeChangeTime = null
        }

        // The fade tail runs for 432 ms from fadeOutStart; the tick that reaches 432 ms clears it
        // but still applies it.
        val fadeStart = fadeOutStart
        if (fadeStart != null) {
            val fadeElapsed = (now - fadeStart).coerceAtLeast(0L)
            val release = fadeInFrame(fadeElapsed)
            if (fadeElapsed >= 432L) {
                fadeOutStart = null
            }

            // Once the base phase is Idle, content comes wholly from the pulse, and the state
            // alpha is 0 for 165 ms then 1. Otherwise the stronger blur and the frame's own alphas
            // are kept.
            val replacePressedState = phase == MotionPhase.Idle
            val pulse = pulseFrame(size, fadeElapsed)
            val contentBlurDp = if (replacePressedState) {
                pulse.contentBlurDp
            } else {
                maxOf(frame.contentBlurDp, pulse.contentBlurDp)
            }
            val contentAlpha = if (replacePressedState) {
                pulse.contentAlpha
            } else {
                frame.contentAlpha
            }
            val contentStateAlpha = when {
                replacePressedState -> if (fadeElapsed < 165L) 0f else 1f
                else -> frame.contentStateAlpha
            }
            // Container blur and width always come from fadeInFrame while the tail is active.
            frame = frame.copy(
                contentAlpha = contentAlpha,
                contentBlurDp = contentBlurDp,
                contentStateAlpha = contentStateAlpha,
                containerBlurDp = release.containerBlurDp,
                widthFraction = release.widthFraction,
            )
        }

        // The hero tail lasts 330 ms and only raises content blur to the larger of the frame's and
        // the pulse's value. At 330 ms it is cleared, and the frame is returned unchanged.
        val heroEnd = pendingHeroEnd
        if (heroEnd != null) {
            val heroElapsed = (now - heroEnd).coerceAtLeast(0L)
            if (heroElapsed >= 330L) {
                pendingHeroEnd = null
                return frame
            }
            val pulse = pulseFrame(size, heroElapsed)
            return frame.copy(contentBlurDp = maxOf(frame.contentBlurDp, pulse.contentBlurDp))
        }

        return frame
    }

    /**
     * Returns the pulse at the given time; for a Hero trigger on a Neutral appearance, it also
     * takes both inner shadows from frameFor at the same elapsed time.
     */
    private fun computeHeroFrame(elapsed: Long): IxleNixMotionFrame {
        val pulse = pulseFrame(size, elapsed)
        return if (trigger == ButtonTrigger.Hero && appearance == ButtonAppearance.Neutral) {
            val energy = frameFor(appearance, size, elapsed)
            pulse.copy(
                innerShadow1Alpha = energy.innerShadow1Alpha,
                innerShadow1SizeDp = energy.innerShadow1SizeDp,
                innerShadow1BlurDp = energy.innerShadow1BlurDp,
                innerShadow2Alpha = energy.innerShadow2Alpha,
                innerShadow2SizeDp = energy.innerShadow2SizeDp,
                innerShadow2BlurDp = energy.innerShadow2BlurDp,
            )
        } else {
            pulse
        }
    }
}
