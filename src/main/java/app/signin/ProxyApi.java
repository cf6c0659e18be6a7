/*
 * Creates the shared Api for ProxyOptions once, when the class loads, from a fixed name, a new
 * ProxyClientBuilder and a fresh client key.
 */
package app.signin;

import qb.Api;

public final class ProxyApi
{
    public static final Api<ProxyOptions> proxyApi;

    static
    {
        final Api.ClientKey clientKey = new Api.ClientKey<>();
        final ProxyClientBuilder proxyClientBuilder = new ProxyClientBuilder();
        proxyApi = new Api(
                "Auth.PROXY_API",
                proxyClientBuilder,
                clientKey);
    }
}
