package app.menu.installedapp

import app.install.paths.InstalledAppRepository
import app.install.paths.InstalledAppsSource
import app.ui.factory.AppComponent
import ru.vk.store.feature.installedapp.api.InstalledAppRemoteConfig

/**
 * The installed-apps feature as the menu, the install actions and the app features see it
 * (app.installedapp.InstalledAppComponents implements it).
 */
interface MenuFeatureDependencies : AppComponent {
    val menuState: InstalledAppRepository
    val installedAppConfig: InstalledAppRemoteConfig
    val menuNavigator: InstalledAppsSource
}
