package notificationsettings

/**
 * The apps' state that the ready-to-install notice brings up to date before it decides to notify.
 * installedapp.data.InstalledAppRepository implements it.
 */
interface AppsStateProvider {
    suspend fun update()
}
