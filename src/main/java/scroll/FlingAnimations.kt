package scroll

import app.util.f_2
import g0.r1_2
import java.util.concurrent.CancellationException
import kotlin.math.abs
import z.a0_2
import z.l
import z.n1_2
import z.o_2
import z.p_2
import z.t1_2

internal object FlingAnimations {

    suspend fun flingDecay(
        scroller: r1_2,
        initialVelocity: Float,
        anim: o_2,
        decay: a0_2,
        onDelta: (Float) -> Unit
    ): FlingResult {
        var lastValue = 0f

        // Snapping is requested only when anim.c() is nonzero at the start.
        val shouldSnap = (anim.c() != 0f)
        t1_2.c(anim, decay, shouldSnap) {
            // value is cumulative, so each frame dispatches only the change since the last frame:
            // values 10 then 25 scroll by 10 then 15.
            val delta = value - lastValue
            dispatchScroll(this, scroller, onDelta, delta)
            lastValue = value
            // Here initialVelocity also acts as the distance limit; the animation stops once that
            // much has been covered in either direction.
            if (abs(value) >= abs(initialVelocity)) a()
        }
        // The first field is the unconsumed remainder: limit 300 with 220 covered leaves 80.
        return FlingResult(
            initialVelocity - lastValue,
            anim
        )
    }

    suspend fun flingWithBounds(
        scroller: r1_2,
        initialVelocity: Float,
        offsetBounds: Float,
        anim: o_2,
        decay: n1_2<Float>,
        onDelta: (Float) -> Unit
    ): FlingResult {
        var lastValue = 0f

        // Read before the animation runs so the final velocity can be clamped against it.
        val startVelocity = anim.c()
        val shouldSnap = anim.c() != 0f
        t1_2.d(
            anim,
            initialVelocity,
            decay,
            shouldSnap
        ) {
            val delta = value - lastValue
            dispatchScroll(this, scroller, onDelta, delta)
            lastValue = value
            if (abs(value) >= abs(offsetBounds)) a()
        }

        // Start 200 and end 250 gives 200; start -200 and end -250 gives -200.
        val finalVelocity = clampVelocity(anim.c(), startVelocity)
        return FlingResult(
            initialVelocity - lastValue,
            f_2.b(anim, 0f, finalVelocity, 29)
        )
    }

    /**
     * Scrolls by [offset], reports the consumed amount and cancels the animation
     * when scrolling was cancelled or more than 0.5 of the offset stayed unconsumed.
     */
    fun dispatchScroll(
        animation: l<Float, p_2>,
        scroller: r1_2,
        updateVelocity: (Float) -> Unit,
        offset: Float
    ) {
        val scrollOffset = try {
            scroller.f(offset)
        } catch (cancellation: CancellationException) {
            // If we are cancelled, treat as no scroll happened
            animation.a()
            0f
        }
        // The callback receives the consumed amount, which is 0 after a cancellation, never the
        // requested offset.
        updateVelocity(scrollOffset)
        val leftForScroll = offset - scrollOffset
        // Offset 10 with 9.4 consumed leaves 0.6, which ends the animation; 9.6 consumed does not.
        if (abs(leftForScroll) > 0.5f) {
            animation.a()
        }
    }

    /**
     * Clamps final velocity satisfying the following rules:
     * 1. If initial velocity 0 -> final should be zero
     * 2. Final velocity never goes past the initial one in its direction
     */
    fun clampVelocity(newVelocity: Float, initialVelocity: Float): Float {
        // If initial was zero - final should be zero
        if (initialVelocity == 0f) return 0f
        // Don't go past the initial velocity
        return if (initialVelocity > 0f) newVelocity.coerceAtMost(initialVelocity)
        else newVelocity.coerceAtLeast(initialVelocity)
    }

    const val maxFlingSpeed: Float = 400f

}
