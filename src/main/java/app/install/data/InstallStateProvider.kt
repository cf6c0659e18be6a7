/*
 * Hands out InstallStateFlow views of the shared install event channel.
 */
package app.install.data

import kotlinx.coroutines.flow.asSharedFlow

internal class InstallStateProvider(
    private val appInstallTaskFlowDataSource: InstallEventChannels
) : app.install.error.InstallStateProvider {

    override fun get(): InstallStateFlow {
        // Each call wraps the same channel in a new read-only view. Replay behaviour is whatever
        // the channel has.
        val source = appInstallTaskFlowDataSource.channel.asSharedFlow()
        return InstallStateFlow(source, this)
    }
}
