package app.update3

import java.io.Serializable

interface Gateway {
    suspend fun loadState(): Serializable
    /**
     * Saving and deleting act per package name, while loading takes no arguments.
     */
    suspend fun saveState(packageName: String, value: UpdateCompatibility)
    suspend fun deleteState(packageName: String)
}
