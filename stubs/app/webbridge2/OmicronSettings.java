// Stand-in for the VK superapp SDK's address handling that a mini app view is built with (the maker's SDK,
// not to be had); no member is called.
package app.webbridge2;

public interface OmicronSettings {
}
