/*
 * Injectable provider whose get() returns InstallStateFlow, a flow of string-keyed install-state
 * maps.
 */
package app.install.error

import app.install.data.InstallStateFlow
import kotlinx.coroutines.flow.Flow

interface InstallStateProvider : javax.inject.Provider<@JvmSuppressWildcards Flow<Map<String, InstallState>>> {
    override fun get(): InstallStateFlow
}
