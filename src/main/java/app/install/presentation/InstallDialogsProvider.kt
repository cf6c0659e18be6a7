/*
 * Builds an InstallingDialogViewModel on each invoke, combining the component's lazily shared
 * objects with the dependencies' navigation, analytics sender and store info.
 */
package app.install.presentation

import app.install.dialogs.InstallEventSource
import app.install2.InteractionStateHolder
import app.install2.RequestChannelHolder
import ru.vk.store.feature.install.dialogs.api.InstallDialogsRemoteConfig
import ru.vk.store.feature.install.dialogs.impl.presentation.InstallingAnalyticEventsSender
import ru.vk.store.feature.install.dialogs.impl.presentation.InstallingDialogViewModel

internal class InstallDialogsProvider(private val dependencies: InstallDialogsDependencies) : () -> InstallingDialogViewModel {

    override fun invoke(): InstallingDialogViewModel {
        with(dependencies.component) {
            // Inside with(component), unqualified lazies resolve against the component, so every
            // view model gets the same request channel, interaction state and remote config, while
            // InstallEventSource is new per call.
            return InstallingDialogViewModel(
                requestChannelLazy.value as RequestChannelHolder,
                interactionStateLazy.value as InteractionStateHolder,
                dependencies.analyticsSender.value as InstallingAnalyticEventsSender,
                InstallEventSource(),
                dependencies.installNavigation.value,
                remoteConfigLazy.value as InstallDialogsRemoteConfig,
                dependencies.appInstallRepository.storeInfoProvider(),
            )
        }
    }
}
