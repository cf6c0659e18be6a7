package logging

/**
 * Журнальное событие: время в мс и сообщение.
 */
data class LogEvent(
    val epochMilliseconds: Long,
    val message: String
)
