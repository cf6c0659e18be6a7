/*
 * Throw helpers: a string becomes the message of an IllegalArgumentException or
 * IllegalStateException.
 */
package app.preconditions

fun String.throwIllegalArgument() {
    throw IllegalArgumentException(this)
}

fun String.throwIllegalState() {
    throw IllegalStateException(this)
}

fun fail(message: String): Nothing {
    throw IllegalStateException(message)
}
