package app.session

import analytics.events.AnalyticsStateManager
import multiaccount.MultiAccountRepository

/** Brings the signed-in account into the analytics state: its id, or none when signed out. */
class SessionTracker(
    private val accounts: MultiAccountRepository,
    private val analyticsStateManager: AnalyticsStateManager,
) {

    fun syncAccount() {
        analyticsStateManager.setUserId(accounts.accounts().firstOrNull()?.accountId.orEmpty())
    }
}
