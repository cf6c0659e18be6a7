package app.session

/**
 * The signed-in account as analytics sees it. The TV program has no sign-in, and the analytics
 * state keeps no user id (AnalyticsState reports -1), so there is no account to bring in.
 */
class SessionTracker {

    fun syncAccount() = Unit
}
