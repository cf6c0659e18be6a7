/*
 * Holds a QuaralioUrlBuilder as its only read-only property and has no behavior of its own.
 */
package app.proxy.client

import quaralio.QuaralioUrlBuilder

class ProxyUrlHolder(
    val proxyUrlFormatter: QuaralioUrlBuilder
)
