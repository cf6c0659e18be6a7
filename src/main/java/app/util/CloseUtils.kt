package app.util

import java.io.Closeable

/**
 * Closing helpers. closeQuietly is Kotlin's `use` ending (kotlin.io.closeFinally) under the name
 * the Java callers give it: a failure while closing after an error is added to that error as
 * suppressed instead of replacing it.
 */
open class CloseUtils {
    companion object {
        @JvmStatic
        fun closeQuietly(closeable: Closeable?, cause: Throwable?) {
            when {
                closeable == null -> Unit
                cause == null -> closeable.close()
                else -> try {
                    closeable.close()
                } catch (closeError: Throwable) {
                    cause.addSuppressed(closeError)
                }
            }
        }
    }
}
