/*
 * Reports a screen view with parameters, type and optional ScreenPoint.
 */
package analytics.events

public interface ScreenEventReporter {
  public fun reportScreen(id: String, params: Map<String, String>, type: String, screenPoint: ScreenPoint?)
}
