/*
 * Client factory that casts the options to SignInOptions and builds a q_2 from them with the
 * context, looper and client settings. The connection callbacks and the failure listener are cast
 * to v_2 before being passed on, so each must also be of that type or the cast throws
 * ClassCastException.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import hc.q_2;

import qb.Api;
import qb.GoogleApiClient;

import rb.v_2;

import sb.ClientSettings;

public final class SignInClientBuilder extends Api.AbstractClientBuilder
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
        final SignInOptions options = (SignInOptions) apiOptions;
        return new q_2(
                context,
                looper,
                clientSettings,
                options,
                (v_2) connectionCallbacks,
                (v_2) connectionFailedListener);
    }
}
