package auth

/** Sent on the session repository's token channel when the backend rejects the stored token. */
object TokenExpired
