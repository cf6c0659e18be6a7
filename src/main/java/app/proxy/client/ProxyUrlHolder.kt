package app.proxy.client

import quaralio.QuaralioUrlBuilder as f_2

/**
 * Only holds the formatter and adds no behaviour of its own.
 */
class ProxyUrlHolder(
    val proxyUrlFormatter: f_2
)
