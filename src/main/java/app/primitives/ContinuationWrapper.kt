/*
 * Abstract base whose subclasses receive a value and a BaseContinuation through resume.
 */
package app.primitives

import app.coroutines.internal.BaseContinuation

internal abstract class ContinuationWrapper<V, R> {
    abstract fun resume(value: V, k: BaseContinuation)
}
