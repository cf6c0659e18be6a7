package analytics.events

public interface AnalyticsReporter {
  public fun reportEvent(event: String, data: Map<String, String>)
  /**
   * Same shape as reportEvent: an event name plus a flat string map.
   */
  public fun reportEventWithParams(event: String, params: Map<String, String>)
  /** The same as reportEvent, for callers that name it send. */
  public fun send(event: String, params: Map<String, String>): Unit = reportEvent(event, params)
}
