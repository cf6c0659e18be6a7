// Stand-in for the VK superapp SDK's entry point of a mini app launch (the maker's SDK, not to be had). The
// TV program launches no mini apps, so no entry point is named.
package analytics;

public enum AnalyticsState {
}
