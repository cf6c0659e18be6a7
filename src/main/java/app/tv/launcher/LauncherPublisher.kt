package app.tv.launcher

import apppublish.AppsPublisher
import channel.ChannelInfo
import channelpublish.ChannelPublisher
import app.rustore.update3.SwitchableFlow
import flowutil.FlowUtils
import feature.recommendation.NotInstalledAppsFilter

/**
 * Publishes the recommendations channel, then fills it with the first available app list.
 */
class LauncherPublisher(
    private val publishChannelUseCase: ChannelPublisher,
    private val appsSource: NotInstalledAppsFilter,
    private val publishAppsUseCase: AppsPublisher,
) {
    suspend fun postApps(channel: ChannelInfo) {
        // The channel is published before the apps are read, so it exists even when no app list
        // arrives.
        val channelId = publishChannelUseCase.publish(channel)
        val apps = FlowUtils.awaitFirst(
            FlowUtils.wrap(SwitchableFlow(FlowUtils.wrap(appsSource.installedAppRepository.get()), appsSource, 1)),
        )
        // A null first value publishes no apps.
        if (apps != null) {
            publishAppsUseCase.publish(channelId, apps)
        }
    }
}
