package network.client

import java.io.IOException

/**
 * Exceptions which involves the network; no request or request has failed.
 */
open class NetworkException(val url: String, cause: Throwable? = null) : IOException(cause)
