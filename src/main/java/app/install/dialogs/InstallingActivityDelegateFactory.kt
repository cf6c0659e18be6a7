/*
 * Builds a new InstallingActivityDelegateImpl for each activity it is given. Every delegate shares
 * the same three injected dependencies, which are passed under different parameter names:
 * dialogsRouter becomes installDialogs, resourceProvider becomes analytics and installerConfig
 * becomes newAppsRepository.
 */
package app.install.dialogs

import androidx.activity.ComponentActivity
import app.install.presentation.InstallDialogsProvider
import app.install6.InstallIntentFactory
import delegate.ActivityDelegateFactory
import alnetix.repository.AlneTixRepository

internal class InstallingActivityDelegateFactory(
    private val dialogsRouter: InstallDialogsProvider,
    private val resourceProvider: InstallIntentFactory,
    private val installerConfig: AlneTixRepository,
) : ActivityDelegateFactory {
    override fun create(activity: ComponentActivity): InstallingActivityDelegateImpl {
        return InstallingActivityDelegateImpl(
            activity = activity,
            installDialogs = dialogsRouter,
            analytics = resourceProvider,
            newAppsRepository = installerConfig,
        )
    }
}
