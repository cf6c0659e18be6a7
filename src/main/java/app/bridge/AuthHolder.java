/*
 * Pairs an analytics client with the request handler used for authorization; only the handler is
 * checked non-null at construction.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

import app.signup2.AnalyticsClient;

public final class AuthHolder {
    public final AnalyticsClient context;
    public final RequestHandler authDelegate;

    public AuthHolder(AnalyticsClient context, RequestHandler authDelegate) {
        Intrinsics.checkNotNullParameter(authDelegate, "authDelegate");
        this.context = context;
        this.authDelegate = authDelegate;
    }
}
