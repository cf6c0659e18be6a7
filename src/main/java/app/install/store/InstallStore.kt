package app.install.store

import alvara.AppVersionUpdateFunction

interface InstallStore {

    fun observeInstalls(
        packageNames: List<String>
    ): vx.b1_2<*>

    /**
     * The result is untyped and may be null, so callers must check it before use.
     */
    suspend fun getInstallState(
        packageName: String
    ): Any?

    fun recordInstallEvent(
        packageName: String,
        transform: AppVersionUpdateFunction
    )

    suspend fun isInstalledCheck(
        packageName: String
    )

    suspend fun removeInstalls(
        packageNames: List<String>,
        installed: Boolean = false
    )

}
