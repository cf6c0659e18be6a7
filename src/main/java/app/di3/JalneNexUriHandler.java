/*
 * Supplier that turns a URI carrying a vId query parameter into navigation to a
 * JalneNexDestination for that value. Its result tells whether the URI was recognised.
 */
package app.di3;

import android.net.Uri;

import functions.Supplier;

import app.navigation.NavigationController;

import ru.vk.store.feature.storeapp.recommendation.vendor.tv.api.presentation.JalneNexDestination;

public final class JalneNexUriHandler implements Supplier {

    public final ExternalDeeplinkHandler source;

    public final Uri uri;

    public JalneNexUriHandler(ExternalDeeplinkHandler source, Uri uri) {
        this.source = source;
        this.uri = uri;
    }

    @Override
    public final Object get() {
        NavigationController settings = this.source.settingsLinkResolver.navigationController;
        String queryParameter = this.uri.getQueryParameter("vId");
        boolean active;
        // Without vId the result is false. With vId it is true even when no navigation happens.
        if (queryParameter != null) {
            JalneNexDestination jalneNexDestination = new JalneNexDestination(queryParameter);
            // Navigation is skipped when that destination is already active, so the same link
            // repeated does not navigate again.
            if (!settings.isNavKeyActive(jalneNexDestination)) {
                NavigationController.navigate(settings, jalneNexDestination);
            }
            active = true;
        } else {
            active = false;
        }
        return active;
    }
}
