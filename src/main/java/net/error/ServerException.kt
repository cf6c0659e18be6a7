package net.error

/**
 * A backend answer with a code other than OK, or OK without a body: message is the response's
 * message, detail the first error message of its body, errorCode the response's error code.
 */
class ServerException(
    message: String,
    val detail: String?,
    val errorCode: String?,
) : RuntimeException(message)
