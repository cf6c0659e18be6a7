/*
 * Client factory that SignInApi registers. It casts the options to GoogleSignInOptions and builds
 * an f_2 from them with the context, looper and client settings. The connection callbacks and the
 * failure listener are cast to v_2 before being passed on, so an argument of another type fails
 * with ClassCastException.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import ob.f_2;

import qb.Api;
import qb.GoogleApiClient;

import rb.v_2;

import sb.ClientSettings;

public final class SignInOptionsClientBuilder extends Api.AbstractClientBuilder
{
    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            Object apiOptions,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
    {
        final GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
        return new f_2(
                context,
                looper,
                clientSettings,
                options,
                (v_2) connectionCallbacks,
                (v_2) connectionFailedListener);
    }
}
