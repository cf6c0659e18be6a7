package app.ixlenix

import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.coroutineContext

/**
 * Follows [state] through a snapshot flow and hands every value to
 * [CancelDownloadingJobContinuation] together with a frame awaiter.
 */
class IxleNixMotionCollector(private val state: IxleNixMotion) {

    suspend fun collect() {
        // snapshotFlow re-reads isPressed after each snapshot change and emits a value only when
        // it differs from the previous one.
        val livePressed = snapshotFlow { state.isPressed }
        val continuation = PhotonMotionFrameAwaiter()
        val sink = CancelDownloadingJobContinuation(state, continuation)
        nw.x_2.f(livePressed, sink)
    }

    /** Suspends until the next frame of the frame clock found in the current coroutine context. */
    private class PhotonMotionFrameAwaiter : suspend () -> Any? {
        /**
         * The clock is looked up from the calling coroutine's context on every call, and the frame
         * time in nanoseconds is returned.
         */
        override suspend fun invoke(): Any? =
            m1.s1_2.a(coroutineContext).E0 { frameTimeNanos: Long -> frameTimeNanos }
    }
}
