// Stand-in for the VK superapp SDK's status of a running mini app (the maker's SDK, not to be had); no
// member is read.
package status;

public final class AppStatus {
}
