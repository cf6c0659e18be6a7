package app.util

import java.util.UUID

/**
 * Gives the install flow its random ids (download work ids, analytics and dialog request ids).
 * The companion serves callers that use it without an instance, Java ones included.
 */
class PainterUtils {

    fun randomUuid(): UUID = UUID.randomUUID()

    companion object {
        fun randomUuid(): UUID = UUID.randomUUID()

        /** Adds [other] to [cause]'s suppressed exceptions, unless both are the same throwable. */
        @JvmStatic
        fun addSuppressedSafely(cause: Throwable, other: Throwable) {
            if (cause !== other) cause.addSuppressed(other)
        }
    }
}
