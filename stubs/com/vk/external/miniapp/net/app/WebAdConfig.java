// Stand-in for the VK superapp SDK's advertising settings of a mini app page (the maker's SDK, not to be
// had). The TV program shows no mini app ads; no member is read.
package com.vk.external.miniapp.net.app;

public final class WebAdConfig {
}
