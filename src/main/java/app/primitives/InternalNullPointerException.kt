/*
 * NullPointerException subtype that requires a non-null message.
 */
package app.primitives

internal class InternalNullPointerException(message: String) : NullPointerException(message)
