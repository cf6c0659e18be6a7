/*
 * Supplier that answers false for its URI, whatever it contains, after checking that the URI is
 * not null.
 */
package app.di3;

import android.net.Uri;

import functions.Supplier;

import kotlin.jvm.internal.Intrinsics;

public final class DisabledUriHandler implements Supplier {
    public final ExternalDeeplinkHandler source;
    public final Uri uri;

    public DisabledUriHandler(ExternalDeeplinkHandler source, Uri uri) {
        this.source = source;
        this.uri = uri;
    }

    @Override
    public final Object get() {
        // getClass only forces a NullPointerException when catalogLinkResolver is null.
        this.source.catalogLinkResolver.getClass();
        Uri uri = this.uri;
        Intrinsics.checkNotNullParameter(uri, "uri");
        return false;
    }
}
