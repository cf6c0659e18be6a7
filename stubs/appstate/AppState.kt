// Stand-in for the VK superapp SDK's state of a hosted mini app (the maker's SDK, not to be had).
// The TV program hosts no mini apps; a host reports its state through this type.
package appstate

interface AppState
