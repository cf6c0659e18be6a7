package app.install.paths

import vx.z0_2

interface InstalledAppsSource {
    fun get(): z0_2

    /**
     * Nullable result; callers must handle a package with no InstalledApp.
     */
    suspend fun getInstalledApp(packageName: String): InstalledApp?

    suspend fun getInstalledApps(): List<InstalledApp>
}
