package auth

/**
 * The signed-in user's store access token.
 */
data class Session(val token: String)
