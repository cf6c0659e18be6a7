package network

import logging.Logger2
import okhttp3.OkHttpClient

/**
 * Gives Omicron's HTTP client, built by [factory] on first use and kept afterwards.
 */
class HttpClientProvider(
    private val factory: () -> OkHttpClient,
    val logger: Logger2?,
) {
    val client: OkHttpClient by lazy { factory() }
}
