package app.install.data

import app.install.error.InstallState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow

internal class InstallStateProvider(
    private val appInstallTaskFlowDataSource: InstallEventChannels
) : app.install.error.InstallStateProvider {

    /**
     * Each call wraps the channel read-only, so collectors first receive the current map and then
     * each later distinct value.
     */
    override fun get(): Flow<Map<String, InstallState>> {
        val source = appInstallTaskFlowDataSource.channel.asStateFlow()
        return InstallStateFlow(source, this)
    }
}
