package app.config5

/**
 * How Omicron keeps its config fresh; the order matters, Omicron picks its logic by ordinal:
 * waiting for actual data, the cached copy only, one cache refreshed in the background (the
 * default), one cache per account, or updates on a schedule.
 */
enum class UpdatePolicy {
    WAIT_FOR_ACTUAL,
    CACHE_ONLY,
    DEFAULT,
    MULTI_ACCOUNT,
    SCHEDULED,
}
