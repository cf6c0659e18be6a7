package app.ui.state

/**
 * Pairs a Long timestamp with a non-null source object; equality is by identity.
 */
class SourcedTimestamp(val timestamp: Long, val source: Any) {}
