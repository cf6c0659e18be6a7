/*
 * Publishes the channel first, since its returned id is where the apps go, then takes one value
 * from a SwitchableFlow over the installed-app repository and filter.
 */
package app.tv.launcher

import publishing.PublishAppsUseCase
import model.ChannelData
import channels.PublishChannelUseCase
import app.rustore.update3.SwitchableFlow
import kotlinx.coroutines.flow.first
import feature.recommendation.NotInstalledAppsFilter
import ru.vk.store.feature.storeapp.api.domain.StoreApp

internal class LauncherPublisher(
    private val publishChannelUseCase: PublishChannelUseCase,
    private val appsSource: NotInstalledAppsFilter,
    private val publishAppsUseCase: PublishAppsUseCase,
) {
    suspend fun postApps(channel: ChannelData) {
        val channelId = publishChannelUseCase.publish(channel)
        val apps = SwitchableFlow(appsSource.installedAppRepository.get(), appsSource, 1).first()
        // With a null first value the channel stays published and no apps are sent.
        if (apps != null) {
            @Suppress("UNCHECKED_CAST")
            publishAppsUseCase.publish(channelId, apps as List<StoreApp>)
        }
    }
}
