package notificationsettings

/**
 * The apps' state that the ready-to-install notice brings up to date before it decides to notify.
 * No class implements it yet.
 */
interface AppsStateProvider {
    suspend fun update()
}
