/*
 * Stores the resumed result and re-enters handleNavigationEvents, handing over this object as its
 * continuation.
 */
package app.webview

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation для [WebViewNavigator.handleNavigationEvents].
 */
internal class HandleNavigationEventsContinuation(
  val owner: WebViewNavigator,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // This sets the sign bit and keeps the lower bits, which hold the stored step.
        this.label = label or Int.MIN_VALUE
        owner.handleNavigationEvents(null, this)
        // This always returns the suspended marker, whatever value the re-entered call gives back.
        return COROUTINE_SUSPENDED
    }
}
