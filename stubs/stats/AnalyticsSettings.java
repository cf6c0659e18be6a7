// Stand-in for the VK superapp SDK's analytics settings of a mini app launch (the maker's SDK, not to be
// had): what the session builds them from. Nothing is sent.
package stats;

public final class AnalyticsSettings {
    public final long appId;
    public final boolean available;
    public final String source;
    public final String analyticsRef;
    public final String originalUrl;
    public final String urlToLoad;

    public AnalyticsSettings(long appId, boolean available, String source, String analyticsRef, String originalUrl, String urlToLoad) {
        this.appId = appId;
        this.available = available;
        this.source = source;
        this.analyticsRef = analyticsRef;
        this.originalUrl = originalUrl;
        this.urlToLoad = urlToLoad;
    }
}
