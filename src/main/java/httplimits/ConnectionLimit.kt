package httplimits

/**
 * How many requests an HTTP client runs at once, in all and to one host.
 */
class ConnectionLimit(val maxRequests: Int)
