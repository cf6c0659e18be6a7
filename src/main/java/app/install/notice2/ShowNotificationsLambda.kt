package app.install.notice2

import app.readytoinstall.ReadyToInstallApp
import ru.vk.store.feature.storeapp.install.notice.impl.presentation.ReadyToInstallAppObserver
import java.util.concurrent.CancellationException

internal class ShowNotificationsLambda(
    private val observer: ReadyToInstallAppObserver
) {
    suspend operator fun invoke(readyToInstallApps: List<ReadyToInstallApp>) {
        val packageNames = readyToInstallApps.mapTo(mutableListOf()) { it.packageName }
        try {
            // The notice is deleted before the notification is shown. If delete throws, no
            // notification is shown.
            observer.storeAppIxvoZaRepository.delete(packageNames)
            observer.showNotification(packageNames)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Other failures are ignored
        }
    }
}
