// Stand-in for the VK superapp SDK's commands controller of a mini app view (the maker's SDK, not to be
// had); no member is called.
package app.commands;

public interface AppStatus {
}
