/*
 * Suspending writes over package names, plus a Flow that emits the current set of StoreAppIxvoZa
 * records.
 */
package app.install.notice

import kotlinx.coroutines.flow.Flow

interface AppIxvoZaDao {
    suspend fun set(packageNames: Set<String>)

    suspend fun markNotified(packageNames: ArrayList<String>)

    fun get(): Flow<Set<StoreAppIxvoZa>>
}
