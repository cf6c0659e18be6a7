package factories

import app.auth.factories.RemoteConfigHolder
import ru.vk.store.feature.installedapp.api.InstalledAppRemoteConfig

/** Builds the installed-apps feature's remote config over the app's remote toggles. */
class RemoteConfigFactory(private val remoteConfigHolder: RemoteConfigHolder) {
    fun createInstalledAppRemoteConfig(): InstalledAppRemoteConfig = InstalledAppRemoteConfig(remoteConfigHolder.toggles)
}
