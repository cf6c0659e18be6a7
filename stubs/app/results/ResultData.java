// Stand-in for the VK superapp SDK's activity result handed to a mini app view (the maker's SDK, not to
// be had); no member is read.
package app.results;

public final class ResultData {
}
