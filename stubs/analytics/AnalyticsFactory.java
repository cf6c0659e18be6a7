// Stand-in for the VK superapp SDK's analytics factory that a mini app session is built with (the maker's
// SDK, not to be had); no member is called.
package analytics;

public interface AnalyticsFactory {
}
