package analytics.events

import ru.vk.store.lib.analytics.api.AnalyticsDeviceType

public interface AnalyticsStateManager {

  /**
   * The returned state is immutable. Later setter calls do not alter an instance already returned.
   */
  public fun getState(): AnalyticsState

  public fun setSessionId(id: String)

  public fun setUserId(value: String)

  public fun setPreviousScreenName(screen: String)

  public fun setDeviceType(value: AnalyticsDeviceType)

  public fun setServerEnv(value: String)

  public fun setScreenName(id: String)

  public fun resetSession()
}
