/*
 * Layout-and-draw node that animates its width toward the child's measured width, centers the
 * child and clips drawing to the animated bounds. Each measure compares the child size, whether
 * the constraints fix the width, and a pending flag against the last recorded values. On any
 * change it retargets widthAnimation. When the width is free, it also updates the controller's
 * counters and relaunches a ticker in the node's coroutine scope that keeps remeasuring for about
 * 115 ms.
 */
package app.ixlenix

import android.os.SystemClock
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class IxleNixWidthLayoutNode(
    var controller: IxleNixMotion,
) : Modifier.Node(), LayoutModifierNode, DrawModifierNode {

    private var lastMeasuredWidth: Int? = null
    private var lastMeasuredHeight: Int? = null
    private var lastLockWidth: Boolean? = null
    /**
     * These start as null, so the first measure always counts as a change. transitionPending is
     * only ever set to false afterwards.
     */
    private var transitionPending: Boolean? = null
    private var layoutTicker: Job? = null

    // Animated width state, advanced on each measure pass.
    private val widthAnimation = IxleNixWidthAnimation()

    override fun onDetach() {
        // Cancelling the ticker stops frame-driven invalidations once the node leaves the tree.
        layoutTicker?.cancel(null)
        layoutTicker = null
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Measure the child once and use that placeable for the final layout lambda.
        val placeable = measurable.measure(constraints)

        val constrainedWidth = constraints.minWidth
        val maxWidth = constraints.maxWidth
        // Equal min and max widths, such as a parent forcing exactly 300px, make the width snap
        // instead of animate.
        val fixedWidth = constrainedWidth == maxWidth

        val childWidth = placeable.width
        val childHeight = placeable.height
        val needsRecompose = lastMeasuredWidth != childWidth ||
            lastMeasuredHeight != childHeight ||
            lastLockWidth != fixedWidth ||
            transitionPending != false

        val currentTimeMillis = SystemClock.uptimeMillis()
        val wa = widthAnimation

        if (needsRecompose) {
            lastMeasuredWidth = childWidth
            lastMeasuredHeight = childHeight
            lastLockWidth = fixedWidth
            transitionPending = false

            // The in-flight width is sampled before retargeting, so a new tween starts where the
            // old one visibly was.
            val currentAnimatedWidth =
                if (wa.initialized) wa.sizeAt(currentTimeMillis).width else childWidth
            wa.height = childHeight
            wa.fixedWidth = fixedWidth

            if (!wa.initialized) {
                wa.startWidth = childWidth
                wa.targetWidth = childWidth
                wa.startTimeMillis = currentTimeMillis
                wa.initialized = true
            } else if (fixedWidth) {
                // A zero child width is only accepted while the current target is not positive, so
                // an established target survives a zero measure.
                if (childWidth != 0 || wa.targetWidth <= 0) {
                    wa.startWidth = childWidth
                    wa.targetWidth = childWidth
                    wa.startTimeMillis = currentTimeMillis
                }
            } else {
                if (wa.targetWidth != childWidth) {
                    wa.startWidth = currentAnimatedWidth
                    wa.targetWidth = childWidth
                    wa.startTimeMillis = currentTimeMillis
                }
                wa.sizeAt(currentTimeMillis)
            }

            if (!fixedWidth) {
                val ctrl = controller
                val tw = wa.targetWidth
                // pressCounter keeps the previous target width, so a differing value means the
                // target moved.
                val pw = ctrl.pressCounter
                val rc = ctrl.repaintCounter
                ctrl.pressCounter = tw
                if (pw != null && pw != tw) {
                    val ce = ctrl.fadeOutStart
                    // Throttle: the click and repaint counters advance at most once per 432 ms
                    // from fadeOutStart. For example, with a start at 1000, a change at 1300 is
                    // skipped and one at 1500 counts. The frame is recomputed on every target
                    // change.
                    if (ce == null || currentTimeMillis - ce >= 432L) {
                        ctrl.fadeOutStart = currentTimeMillis
                        rc.intValue = rc.intValue + 1
                        ctrl.setClickCount(ctrl.getClickCount() + 1)
                    }
                    ctrl.setCurrentFrame(
                        ctrl.computeFrame(currentTimeMillis)
                    )
                }

                // Re-measures every frame until the width animation has run its course.
                layoutTicker?.cancel(null)
                // The 115 ms window counts from launch, and the do-while runs at least one frame.
                // The trailing invalidate forces one more measure after the loop ends.
                layoutTicker = coroutineScope.launch {
                    val tickEnd = SystemClock.uptimeMillis()
                    do {
                        withFrameNanos {
                            this@IxleNixWidthLayoutNode.invalidateMeasurement()
                        }
                    } while (SystemClock.uptimeMillis() - tickEnd < 115L)
                    this@IxleNixWidthLayoutNode.invalidateMeasurement()
                }
            }
        }

        // Clamping to the constraints means a fixed width always wins over the tween value.
        val layoutWidth = wa.sizeAt(currentTimeMillis).width.coerceIn(
            minimumValue = constraints.minWidth,
            maximumValue = constraints.maxWidth,
        )
        val layoutHeight = childHeight.coerceIn(
            minimumValue = constraints.minHeight,
            maximumValue = constraints.maxHeight,
        )

        // This centers the child. A layout of 200 with a child of 150 gives 25. A wider child gets
        // a negative offset and overflows both sides.
        val plan = IxleNixWidthPlacementPlan(
            layoutSize = IxleNixLayoutSize(layoutWidth, layoutHeight),
            childOffsetX = (layoutWidth - childWidth) / 2,
        )

        // The placement lambda reuses the placeable measured above.
        return layout(layoutWidth, layoutHeight) {
            placeable.place(plan.childOffsetX, 0)
        }
    }

    /**
     * The clip hides the overflow from a child wider than the animated width.
     */
    override fun ContentDrawScope.draw() {
        // Clips the content to the layout bounds.
        clipRect {
            drawContent()
        }
    }
}
