/*
 * Reports a session: id, two flags, a long and optional extra.
 */
package analytics.events

public interface SessionReporter {
  public fun reportSession(
    id: String,
    firstFlag: Boolean,
    secondFlag: Boolean,
    value: Long,
    extraValue: Long?,
  )
}
