package storeapp.status.domain

import app.download3.StatusedApp
import kotlinx.coroutines.flow.Flow

/**
 * The statused apps of the given packages, keyed by package name.
 */
interface GetStatusedAppFlowUseCase {
    operator fun invoke(packageNames: List<String>): Flow<Map<String, StatusedApp>>

    fun observe(packageNames: List<String>): Flow<Map<String, StatusedApp>> = invoke(packageNames)
}
