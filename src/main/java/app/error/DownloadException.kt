/*
 * Abstract Exception base whose subclasses must pass a message and a non-null cause.
 */
package app.error

abstract class DownloadException(message: String, cause: Throwable) : Exception(message, cause)
