// Stand-in for the VK superapp SDK's sharing controller that a mini app's sharing is built with (the
// maker's SDK, not to be had). The TV program shares nothing; no member is called.
package app.sharing;

public interface SharingController {
}
