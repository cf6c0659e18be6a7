/*
 * Supplier that waits until get to pass its stored URI to the source's appLinkResolver, and
 * returns that resolver's result unchanged.
 */
package app.di3;

import android.net.Uri;

import functions.Supplier;

public final class UriFetcher implements Supplier {
    public final ExternalDeeplinkHandler source;
    public final Uri uri;

    public UriFetcher(ExternalDeeplinkHandler source, Uri uri) {
        this.source = source;
        this.uri = uri;
    }

    @Override
    public final Object get() {
        ExternalDeeplinkHandler handler = this.source;
        Uri uri = this.uri;
        // Resolution happens on each get call, not at construction, so repeated calls resolve
        // again.
        Object resolved = handler.appLinkResolver.resolve(uri);
        return resolved;
    }
}
