package app.analytics3

import java.util.UUID

/**
 * Генератор UUID для аналитики.
 */
class AnalyticsUuidProvider {
    /**
     * Gives 32 hex characters, a random UUID with its four dashes removed.
     */
    fun generateUuid(): String = UUID.randomUUID().toString().replace("-", "")
}
