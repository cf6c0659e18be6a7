/*
 * Signals that a request failed before any response arrived, naming the endpoint.
 */
package network.client

class NoNetworkException(url: String, cause: Throwable) : NetworkException(url, cause) {
    override val message: String
        get() = "No Network on request: $url"
}
