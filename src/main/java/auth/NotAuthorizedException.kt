package auth

import java.io.IOException

/**
 * A request that went out without a user session, or whose session token was refused. An
 * IOException, so OkHttp hands it from the interceptor to the caller.
 */
class NotAuthorizedException(message: String? = null, cause: Throwable? = null) : IOException(message, cause) {
    constructor(cause: Throwable) : this(null, cause)
}
