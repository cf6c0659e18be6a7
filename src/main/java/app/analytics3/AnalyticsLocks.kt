package app.analytics3

/**
 * Общая блокировка для отправки событий аналитики.
 */
internal object AnalyticsLocks {
    /**
     * Both dispatchers share this lock, so events from either one are sent one at a time.
     */
    val LOCK = Any()
}
