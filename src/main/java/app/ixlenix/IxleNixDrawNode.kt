/*
 * Each draw puts the button content into the current layer, then blends the previously recorded
 * content, kept in the spare layer, with it into the scratch layer at opacities derived from the
 * motion frame, and draws the scratch layer centered over the node. T1 fills the three layer
 * fields and U1 releases them and resets all carried state, so v draws only between those two
 * calls. When the repaint counter's value changes, v flattens the last drawn plan into weights in
 * animState and swaps the current and spare layers, so the old content becomes the retained layer.
 * The carried weights are dropped once a swap is pending and the new state has fully faded in.
 */
package app.ixlenix

import android.os.Build
import android.os.SystemClock
import c3.k0_2
import c3.k_2
import c3.m_2
import c3.s_2
import j2.t0_2
import app.ui.slots.z3_2
import m2.b_2
import m2.d_2

/**
 * Records the button content into a reusable layer, composites it with the retained layer into a
 * scratch layer and draws that scratch layer, blurred and centered, onto the canvas.
 */
internal class IxleNixDrawNode(
    controller: IxleNixMotion,
    transitionVersion: Int,
    guardedTransitionVersion: Int,
) : m_2(), s_2 {
    val syncNode: IxleNixSyncNode
    /**
     * After a swap this holds the earlier recording; it is passed to OffsetRecordDrawer with the
     * current layer, and its size can widen the composite.
     */
    var spareLayer: b_2? = null
    var currentLayer: b_2? = null
    var scratchLayer: b_2? = null

    var controller: IxleNixMotion = controller

    var transitionVersion: Int = transitionVersion
    var guardedTransitionVersion: Int = guardedTransitionVersion

    /**
     * Set on each draw while a hero, mode change, held composite or fade-out is active; the first
     * later draw with newStateAlpha at 1 clears it together with the carried weights and blur.
     */
    var swapPending = false
    val heroGuard = IxleNixTransitionState()
    /**
     * Repaint counter value seen at the last rebuild; any different value triggers the
     * flatten-and-swap step at the start of v.
     */
    var lastSize = (controller.repaintCounter as z3_2).o()
    var resetRequested = false
    /**
     * The plan drawn last, which the next rebuild flattens into animState weights.
     */
    var lastFrame: IxleNixContentDrawPlan? = null
    val animState = IxleNixAnimState()

    init {
        syncNode = IxleNixSyncNode().also {
            it.controller = controller
            b2(it)
        }
    }

    override fun D0() {
    }

    override fun T1() {
        currentLayer = k_2.g(this).graphicsContext.b()
        spareLayer   = k_2.g(this).graphicsContext.b()
        scratchLayer = k_2.g(this).graphicsContext.b()
    }
    /**
     * Every field ends null, so v returns early until T1 runs again, and the guard and carried
     * composite are cleared so a reattached node starts with the current content only.
     */
    override fun U1() {
        currentLayer?.let { k_2.g(this).graphicsContext.a(it) }
        spareLayer  ?.let { k_2.g(this).graphicsContext.a(it) }
        scratchLayer?.let { k_2.g(this).graphicsContext.a(it) }
        currentLayer = null
        spareLayer   = null
        scratchLayer = null
        swapPending = false
        lastSize = (controller.repaintCounter as z3_2).o()
        resetRequested = false
        lastFrame = null
        animState.weights = null
        animState.carry = 0f
        heroGuard.pending = false
    }


    override fun v(scope: k0_2) {
        val contextParams = scope.a
        val size = (controller.repaintCounter as z3_2).o()
        val needsRebuild = lastSize != size
        if (resetRequested || needsRebuild) {
            val state = animState
            // Only a requested reset consumes the controller's pending press; when one was
            // pending, the carried blur restarts at 0 instead of the last plan's blur.
            val carry = if (resetRequested) {
                val hasPending = controller.hasPendingPress
                controller.hasPendingPress = false
                hasPending
            } else false

            val plan = lastFrame
            if (plan != null) {
                // Flatten the previous frame's layer stack into current and retained weights.
                val weights = run {
                    var c = 0f; var r = 0f
                    for (l in plan.layers) {
                        val alpha = l.alpha.coerceIn(0f, 1f)
                        val inverse = 1f - alpha
                        c *= inverse; r *= inverse
                        when (l.layer) {
                            IxleNixLayer.Current -> c += alpha
                            IxleNixLayer.Retained -> r += alpha
                        }
                    }
                    IxleNixContentComposite(c, r)
                }
                state.weights = weights
                state.carry = if (carry) 0f else plan.blurDp
            }

            val c = currentLayer
            val s = spareLayer
            // The swap needs both layers, so the next recording goes into the old spare layer
            // while the content just drawn stays available as the retained layer.
            if (c != null && s != null) {
                currentLayer = s
                spareLayer   = c
                swapPending  = false
            }
            lastSize = size
            resetRequested = false
        }

        val l = currentLayer ?: return

        // Each half of the packed value from d() is a float bit pattern; both are truncated to
        // Int, raised to at least 1, and packed into p with the upper half used later as the x
        // extent.
        val alpha = contextParams.d().let { Float.fromBits((it shr 32).toInt()).toInt() }.coerceAtLeast(1)
        val beta  = contextParams.d().let { Float.fromBits((it and 0xFFFFFFFFL).toInt()).toInt() }.coerceAtLeast(1)
        val p = (alpha.toLong() shl 32) or (beta.toLong() and 0xFFFFFFFFL)

        scope.d0(p, RecordFinisher(scope), l)

        val data = controller.frameState.value
        val clicks = controller.getClickCount()
        val now = SystemClock.uptimeMillis()
        // The guard lapses once the click count moves past its recorded version or 100 ms have
        // passed since its timestamp; while it holds, both state alphas are forced to 0.
        if (heroGuard.pending && (clicks != heroGuard.version || now - heroGuard.timestampMillis >= 100L)) {
            heroGuard.pending = false
        }

        val safeFrame = if (heroGuard.pending) {
            data.copy(newStateAlpha = 0f, contentStateAlpha = 0f)
        } else data

        val fr = IxleNixGuardedFrame(frame = safeFrame, preserveVisibleComposite = heroGuard.pending)

        val data2 = fr.frame
        val blur = data2.contentBlurDp
        val drawStyles = animState.weights
        val hasLiveWindow = drawStyles != null && drawStyles.currentWeight + drawStyles.retainedWeight > 0.0001f
        val rawStrength = if (hasLiveWindow) data2.contentStateAlpha.coerceIn(0f, 1f) else 1f
        val plan = data2.contentAlpha.coerceIn(0f, 1f)
        val drawFlow = fr.preserveVisibleComposite && hasLiveWindow

        // Example with weights (0.4, 0.6), contentStateAlpha 0.5 and contentAlpha 1: opacity 0.5,
        // intensity 0.5, wCurr 0.2, wExit 0.15, combinedFlow 0.6, composite 0.15 / 0.4 = 0.375.
        // Flattening Retained 0.375 then Current 0.6 gives back retained weight 0.15. With no
        // weights only Current is drawn at contentAlpha, and under drawFlow the carried weights
        // are reproduced unchanged.
        val drawContentOpacity = if (drawFlow) 1f else plan * (1f - rawStrength)
        val intensity = if (drawFlow) 0f else plan * rawStrength
        val wCurr = drawStyles?.currentWeight?.times(drawContentOpacity) ?: 0f
        val wExit = (drawStyles?.let { p -> p.retainedWeight } ?: 0f) * drawContentOpacity * (1f - intensity)
        val combinedFlow = (wCurr * (1f - intensity) + intensity).coerceIn(0f, 1f)
        val visible = 1f - combinedFlow
        // The threshold avoids dividing by zero when the current layer covers everything.
        val composite = if (visible > 0.0001f) (wExit / visible).coerceIn(0f, 1f) else 0f

        val layerPlans = buildList {
            if (composite > 0.0001f) add(IxleNixContentLayerDraw(IxleNixLayer.Retained, composite))
            if (combinedFlow > 0.0001f) add(IxleNixContentLayerDraw(IxleNixLayer.Current, combinedFlow))
        }
        val w2 = animState.weights
        val solving = w2 != null && !(w2.currentWeight + w2.retainedWeight <= 0.0001f)
        // Without carried weights the frame blur is used, and under drawFlow the carried blur.
        // Otherwise the result comes from y.a_2.a, given the frame blur, the larger of the two
        // blurs and rawStrength.
        val activeBlur = if (!solving) blur
                         else if (drawFlow) animState.carry
                         else kotlin.math.max(animState.carry, blur).let { max -> y.a_2.a(blur, max, rawStrength, max) }

        val layerPlan = IxleNixContentDrawPlan(layers = layerPlans, blurDp = activeBlur)

        val maxBounds = spareLayer?.let { z3.m_2(it.u) }
        // A visible retained layer needs room for the larger of both layer sizes.
        val currentSize = run {
            for (planLayer in layerPlans) {
                if (planLayer.layer == IxleNixLayer.Retained && planLayer.alpha > 0f) {
                    if (maxBounds != null) {
                        val m2Size = maxBounds.a
                        val bestWidth = kotlin.math.max(((p shr 32).toInt()), ((m2Size shr 32).toInt()))
                        val bestHeight = kotlin.math.max(((p and 0xFFFFFFFFL).toInt()), ((m2Size and 0xFFFFFFFFL).toInt()))
                        return@run (bestWidth.toLong() shl 32) or (bestHeight.toLong() and 0xFFFFFFFFL)
                    }
                    break
                }
            }
            p
        }

        val finalPlan = IxleNixContentCompositeRenderPlan(
            layers = layerPlan.layers,
            size = z3.m_2(currentSize),
            blurDp = layerPlan.blurDp,
        )
        val scratch = scratchLayer ?: return
        scope.d0(currentSize, OffsetRecordDrawer(finalPlan, l, spareLayer), scratch)

        scratch.g(1f)
        val pxRadius = activeBlur * contextParams.density
        // The radius is converted from dp to pixels, so 10 dp at density 2.75 gives 27.5 px; below
        // API 31 or at a zero radius null is passed.
        scratch.h(if (Build.VERSION.SDK_INT >= 31 && pxRadius > 0f) t0_2(pxRadius, pxRadius, 0) else null)

        val compositeWidth = scratch.u
        // Centering offset. Example: a node width of 100 and a scratch width of 120 give -10, so
        // the wider composite overhangs equally on both sides.
        val offsetX = (((p shr 32).toInt() - (compositeWidth shr 32).toInt()) / 2f)
        val offsetY2 = (((p and 0xFFFFFFFFL).toInt() - (compositeWidth and 0xFFFFFFFFL).toInt()) / 2f)
        val b2Draw = contextParams.b.a
        b2Draw.f(offsetX, offsetY2)
        // The finally block undoes the translation even if drawing throws, so later drawing on the
        // same canvas is not shifted.
        try {
            d_2.a(scope, scratch)
        } finally {
            b2Draw.f(-offsetX, -offsetY2)
        }

        lastFrame = layerPlan

        val cMotion = controller
        val isFinalLiveFrame = cMotion.phase == MotionPhase.Hero || cMotion.phase == MotionPhase.ModeChange || cMotion.config.holdsComposite || cMotion.fadeOutStart != null
        if (isFinalLiveFrame) {
            swapPending = true
        } else if (swapPending && data2.newStateAlpha >= 1f) {
            swapPending = false
            animState.weights = null
            animState.carry = 0f
        }
    }
}
