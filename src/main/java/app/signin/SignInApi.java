/*
 * Creates the Api for GoogleSignInOptions when the class loads. It uses a fixed name, a fresh
 * client key and a SignInOptionsClientBuilder, so clients for this Api are built from
 * GoogleSignInOptions.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import qb.Api;

public final class SignInApi
{
    public static final Api<GoogleSignInOptions> signInApi;

    static
    {
        final Api.ClientKey clientKey = new Api.ClientKey<>();
        new SignInClientBuilder();
        final SignInOptionsClientBuilder signInOptionsClientBuilder = new SignInOptionsClientBuilder();
        // Reading the field makes sure the proxy API is initialized first.
        final Api<ProxyOptions> proxyApi = ProxyApi.proxyApi;
        signInApi = new Api(
                "Auth.GOOGLE_SIGN_IN_API",
                signInOptionsClientBuilder,
                clientKey);
    }
}
