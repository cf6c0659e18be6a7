/*
 * Builds an HTTP client whose TLS trust comes from a combined trust manager, then adds an
 * interceptor that copies each outgoing request and sets a User-Agent header on the copy. The
 * header text is recomputed for every request from the app's package name and the http.agent
 * system property.
 */
package ru.ok.tracer.upload;

import android.content.Context;

import iu.a0_2;
import iu.s_2;
import iu.v_2;
import iu.x_2;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import ru.ok.tracer.R;

public final class HttpClientUtils {
    public static final v_2 createOkHttpClient(final Context context) {
        // Trusts both the system CAs and the bundled root CA
        X509TrustManager trustManager = TrustManagerUtils.createTrustManager(TrustManagerUtils.createDefaultTrustManager(), TrustManagerUtils.createTrustManager(TrustManagerUtils.createKeyStoreFromResource(context, R.raw.rootca_ssl_rsa2022)));
        // The same trust manager that backs this socket factory is passed to the builder next to
        // it, so both come from one object.
        SSLSocketFactory sslSocketFactory = TrustManagerUtils.createSSLSocketFactory(trustManager);
        v_2.a_2 builder = new v_2.a_2();
        builder.d(sslSocketFactory, trustManager);
        // Adds the tracer User-Agent header to every request
        builder.a(new s_2() {
            @Override
            public final a0_2 intercept(s_2.a_2 chain) {
                x_2 request = chain.l();
                x_2.a_2 requestBuilder = new x_2.a_2(request);
                requestBuilder.d("User-Agent", getTracerUserAgent(context));
                return chain.a(requestBuilder.b());
            }
        });
        return new v_2(builder);
    }

    public static final String getTracerUserAgent(Context context) {
        StringBuilder builder = new StringBuilder("TracerSDK/0.2.9 App/");
        builder.append(context.getPackageName());
        builder.append(" ");
        String httpAgent = System.getProperty("http.agent");
        // When the property is unset, this fixed fallback is used so the header still ends with a
        // platform part; for package a.b the result is the fixed prefix, then "a.b", a space, then
        // this text.
        if (httpAgent == null) {
            httpAgent = "Dalvik/Unknown (Linux; U; Android Unknown; Device Unknown Build/Unknown)";
        }
        builder.append(httpAgent);
        String userAgent = builder.toString();
        return userAgent;
    }
}
