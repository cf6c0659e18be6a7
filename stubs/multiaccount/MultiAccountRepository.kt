// Stand-in for the VK ID sign-in SDK's multi-account store, which can't be had: the TV program
// has no sign-in service, so it holds no accounts. Callers keep it in app.account.state.
package multiaccount

import android.content.Context

class MultiAccountRepository(val context: Context) {
    /** The accounts already known, without loading. */
    fun cachedAccounts(): List<MultiAccountData> = emptyList()

    /** Loads the signed-in accounts. */
    fun loadAccounts(): List<MultiAccountData> = emptyList()
}
