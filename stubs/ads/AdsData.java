// Stand-in for the VK superapp SDK's ad data of a mini app (the maker's SDK, not to be had). The TV
// program shows no mini app ads; no member is read.
package ads;

public final class AdsData {
}
