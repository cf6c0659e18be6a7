/*
 * Gives a short alias for CoroutineSingletons.COROUTINE_SUSPENDED.
 */
package app.primitives

import app.coroutines.intrinsics.CoroutineSingletons

internal object SuspendMarkers {
    internal val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
}
