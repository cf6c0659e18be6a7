/*
 * Supplier that on every get passes its stored URI to the source's appLinkResolver and returns the
 * result as is. Nothing is cached between calls.
 */
package app.di3;

import android.net.Uri;

import functions.Supplier;

public final class UriResolver implements Supplier {
    public final ExternalDeeplinkHandler source;
    public final Uri uri;

    public UriResolver(ExternalDeeplinkHandler source, Uri uri) {
        this.source = source;
        this.uri = uri;
    }

    @Override
    public final Object get() {
        ExternalDeeplinkHandler handler = this.source;
        Uri uri = this.uri;
        return handler.appLinkResolver.resolve(uri);
    }
}
