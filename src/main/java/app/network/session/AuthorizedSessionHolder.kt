/*
 * Lazily builds one SessionInterceptor from the provider's user and token, resolving both lazies
 * on first access.
 */
package app.network.session

import app.dialog.wiring.SessionProvider

class AuthorizedSessionHolder(
    @JvmField val networkSessionAuthorizedLib: SessionProvider,
) {
    val interceptor by lazy { SessionInterceptor(networkSessionAuthorizedLib.userLazy.value, networkSessionAuthorizedLib.tokenLazy.value) }
}
