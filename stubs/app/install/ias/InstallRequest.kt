/*
 * Stand-in for the install request of the Samsung store's install agent service (see
 * stubs/app/install/agent/InstallAgentApi.kt): the package being installed and the callbacks through which the agent
 * reports progress and the result.
 */
package app.install.ias

class InstallRequest(
    val packageName: String,
    /** The agent's install status, with the id that IasInstaller reads as 0 for the package itself. */
    val progressCallback: (status: Int, id: Float) -> Unit,
    val errorCallback: IInstallErrorCallback,
)
