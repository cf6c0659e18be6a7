/*
 * Client factory for ProxyOptions. It casts the untyped options to ProxyOptions, so options of any
 * other type fail with ClassCastException. It then passes them, together with the context, looper,
 * settings and both callbacks unchanged, to a new a_2.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import gc.a_2;

import qb.Api;

import rb.v_2;

import sb.ClientSettings;

public final class ProxyClientBuilder extends Api.AbstractClientBuilder
{
    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            Object apiOptions,
            v_2 connectionCallbacks,
            v_2 connectionCallbacks2)
    {
        final ProxyOptions proxyOptions = (ProxyOptions) apiOptions;
        return new a_2(
                context,
                looper,
                clientSettings,
                proxyOptions,
                connectionCallbacks,
                connectionCallbacks2);
    }
}
