// Stand-in for the VK superapp SDK's entry point of a mini app launch (the maker's SDK, not to be had). The
// TV program launches no mini apps: the one entry point named is UNKNOWN, which launches built from a bundle or a page use.
package analytics;

public enum AnalyticsState {
    UNKNOWN
}
