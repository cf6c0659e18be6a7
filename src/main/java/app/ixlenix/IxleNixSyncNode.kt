/*
 * syncWithController runs on attach, on a coordinates change and on l1, reading the current
 * progress source and latest tap timestamp through ResetStateAction. A changed source replaces the
 * controller's effects, and a fresh tap from another controller within 330 ms counts as a click
 * here and recomputes the current frame. Detach and V1 clear the effects and both cached
 * references, so the next sync sees everything as new.
 */
package app.ixlenix

import android.os.SystemClock
import app.dialog.country.IxleNixEffects
import app.ui.state.ProgressState
import app.ui.state.SourcedTimestamp
import c3.a1_2
import c3.j1_2
import c3.k1_2
import c3.u_2

/**
 * Observes the progress source and tap timing for a [IxleNixMotion] controller and pushes
 * their changes into it.
 */
internal class IxleNixSyncNode : c2.h_2.c_2(), j1_2, u_2 {

    lateinit var controller: IxleNixMotion
    var source: ProgressState? = null
    var lastTiming: SourcedTimestamp? = null

    override fun K0(coordinates: a1_2) {
        syncWithController()
    }

    override fun T1() {
        syncWithController()
    }

    override fun U1() {
        controller.effects = null
        source = null
        lastTiming = null
    }

    override fun V1() {
        controller.effects = null
        source = null
        lastTiming = null
    }

    fun syncWithController() {
        // ResetStateAction fills these two references, and they are read only after that call.
        val cacheRef = kotlin.jvm.internal.Ref.ObjectRef<ProgressState>()
        val holder = kotlin.jvm.internal.Ref.ObjectRef<SourcedTimestamp?>()
        k1_2.a(this, ResetStateAction(cacheRef, this, holder))

        val progress = source
        val actionTimestamp = cacheRef.element
        // Identity comparison, so a distinct but equal state object still rebuilds the effects.
        if (progress !== actionTimestamp) {
            controller.effects = null
            source = null
            lastTiming = null
            val newSource = actionTimestamp
            source = newSource
            controller.effects = newSource?.let { IxleNixEffects(1, it, this) }
        }

        val timings = holder.element
        // The same timestamp object is handled only once, so repeated syncs do not count one tap
        // twice.
        if (timings != null && timings !== lastTiming) {
            lastTiming = timings
            val localSource = timings.source
            // A recent tap on another controller also starts this one.
            if (localSource !== controller) {
                val localTiming = timings.timestamp
                val now = SystemClock.uptimeMillis()
                // Example: a peer tap 200 ms ago is accepted, but one 330 ms old is ignored, as
                // are all peer taps when the config ignores them.
                if (!controller.config.ignoresPeerTaps && now - localTiming < 330L) {
                    controller.pendingHeroEnd = localTiming
                    controller.clickCount++
                    controller.currentFrame = controller.computeFrame(now)
                }
            }
        }
    }

    override fun l1() {
        syncWithController()
    }
}
