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

  /** Starts the state of a screen that opens (the showcase names itself so): its name becomes the current one. */
  public fun initState(screen: String): Unit = setScreenName(screen)

  public fun resetSession()
}
