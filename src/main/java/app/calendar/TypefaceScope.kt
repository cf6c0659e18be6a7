/*
 * Builds one coroutine scope for typeface work from a shared exception handler, the default style
 * element and h2_2(null), and keeps the font loader it was given.
 */
package app.calendar

import app.text2.DefaultStyles
import sx.c0_2
import sx.g0_2
import sx.h2_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class TypefaceScope(val fontLoader: ProcessUserReactionUseCase) {
    /**
     * Adding EmptyCoroutineContext leaves the combined context unchanged.
     */
    val scope = g0_2.a(exceptionHandler + DefaultStyles.defaultStyle + EmptyCoroutineContext + h2_2(null))

    // Drops every exception raised in the scope.
    class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), c0_2 {
        // The empty body means an exception delivered here is neither rethrown nor logged.
        override fun x0(exception: Throwable, context: CoroutineContext) {}
    }

    companion object {
        /**
         * A single handler instance, keyed from c0_2, is shared by every TypefaceScope through the
         * companion.
         */
        val exceptionHandler = ExceptionHandler(c0_2.a_2.a)
    }
}
