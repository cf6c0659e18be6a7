/*
 * Internal exception type whose only content is the cause it wraps.
 */
package ru.pelraro.libverify.platform.gcm

internal class IdException(cause: Throwable) : Exception(cause)
