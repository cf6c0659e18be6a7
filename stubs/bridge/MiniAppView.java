// Stand-in for the VK superapp SDK's mini app view as its session reads it (the maker's SDK, not to be
// had).
package bridge;

public interface MiniAppView {
    void refresh();
}
