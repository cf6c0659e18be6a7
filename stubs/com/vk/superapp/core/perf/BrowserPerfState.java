// Stand-in for the VK superapp SDK's browser performance state (the maker's SDK, not to be had). Nothing is
// measured; no member is read.
package com.vk.superapp.core.perf;

public final class BrowserPerfState {
}
