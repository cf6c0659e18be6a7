// Stand-in for the VK superapp SDK's request queue of the mini app shortcut helper (the maker's SDK, not to
// be had); no member is called.
package lists;

public final class RequestQueue {
}
