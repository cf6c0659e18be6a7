/*
 * Exposes installed apps as a shared stream of lists, plus suspending lookups of one app by
 * package name and of all apps as a map.
 */
package app.install.paths

import kotlinx.coroutines.flow.SharedFlow

interface InstalledAppsSource {
    fun get(): SharedFlow<List<InstalledApp>>

    suspend fun getInstalledApp(packageName: String): InstalledApp?

    suspend fun getInstalledApps(): Map<String, InstalledApp>
}
