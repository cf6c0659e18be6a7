// Stand-in for the VK superapp SDK's reference to the mini app a host runs (the maker's SDK, not to
// be had): the app's id and its start address.
package apps

class AppReference(val appId: Long, val url: String)
