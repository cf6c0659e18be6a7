/*
 * Builds one RemovalTrackingCache for the given owner and exposes it through a final field.
 */
package app.cache2;

public final class CacheHolder {
    public final RemovalTrackingCache cache;

    public CacheHolder(WebViewCache.Owner navigator) {
        this.cache = new RemovalTrackingCache(navigator);
    }
}
