/*
 * Loads the UpdateCompatibility stored per package name, and saves or deletes a single entry.
 */
package app.update3


interface Gateway {
    suspend fun loadState(): Map<String, UpdateCompatibility>
    suspend fun saveState(packageName: String, value: UpdateCompatibility)
    suspend fun deleteState(packageName: String)
}
