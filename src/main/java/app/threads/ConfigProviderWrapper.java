/*
 * Listener.Factory that only keeps the delegate Listener given at construction.
 */
package app.threads;

import http.Listener;

public final class ConfigProviderWrapper implements Listener.Factory {
    public final Listener delegate;

    public ConfigProviderWrapper(Listener delegate) {
        this.delegate = delegate;
    }
}
