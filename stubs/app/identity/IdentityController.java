// Stand-in for the VK superapp SDK's identity controller, which a mini app browser is built with (the
// maker's SDK, not to be had). The TV program keeps no VK identity data; no member is called.
package app.identity;

public interface IdentityController {
}
