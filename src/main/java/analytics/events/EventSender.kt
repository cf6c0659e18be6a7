/*
 * Sends one named analytics event with its string key-value data.
 */
package analytics.events

public interface EventSender {
  public fun sendEvent(event: String, data: Map<String, String>)
}
