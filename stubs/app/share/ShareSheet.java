// Stand-in for the VK superapp SDK's share sheet of a mini app view (the maker's SDK, not to be had). The
// TV program shares nothing; no member is called.
package app.share;

public interface ShareSheet {
}
