/*
 * Unchecked exception whose message may be null.
 */
package app.primitives

internal class InternalException(message: String?) : RuntimeException(message)
