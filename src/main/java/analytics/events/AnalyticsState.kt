/*
 * Holds the analytics context sent with events: session, current and previous screen, tab,
 * previous event, device, app version code, server environment, kid mode, device type and debug
 * flag. hashCode and toString are overridden so that they also cover fixed userId and vkId values
 * of -1, which are not fields.
 */
package analytics.events

import ru.vk.store.lib.analytics.api.AnalyticsDeviceType
import ru.vk.store.lib.analytics.api.AnalyticsKidMode
import ru.vk.store.lib.analytics.api.AnalyticsTab

public data class AnalyticsState(
  public val sessionId: String,
  public val screenName: String,
  public val tab: AnalyticsTab,
  public val previousScreenName: String,
  public val previousEventId: String,
  public val deviceId: String,
  public val ruStoreVersionCode: String,
  public val serverEnv: String,
  public val kidMode: AnalyticsKidMode,
  public val type: AnalyticsDeviceType,
  public val debug: Boolean,
) {

  // userId and vkId are always -1 and still take part in the hash
  override fun hashCode(): Int {
    var result = sessionId.hashCode()
    result = 31 * result + screenName.hashCode()
    result = 31 * result + tab.hashCode()
    result = 31 * result + previousScreenName.hashCode()
    result = 31 * result + previousEventId.hashCode()
    // A Long hashes as its high and low halves XORed, so (-1L).hashCode() is 0. Each constant slot
    // therefore only multiplies result by 31.
    result = 31 * result + (-1L).hashCode()
    result = 31 * result + (-1L).hashCode()
    result = 31 * result + deviceId.hashCode()
    result = 31 * result + ruStoreVersionCode.hashCode()
    result = 31 * result + serverEnv.hashCode()
    result = 31 * result + kidMode.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + debug.hashCode()
    return result
  }

  /**
   * deviceId is a plain String but is printed wrapped as DeviceId(value=...).
   */
  override fun toString(): String =
    "AnalyticsState(sessionId=$sessionId, screenName=$screenName, tab=$tab, " +
      "previousScreenName=$previousScreenName, previousEventId=$previousEventId, " +
      "userId=-1, vkId=-1, deviceId=DeviceId(value=$deviceId), " +
      "ruStoreVersionCode=$ruStoreVersionCode, serverEnv=$serverEnv, kidMode=$kidMode, " +
      "type=$type, debug=$debug)"
}
