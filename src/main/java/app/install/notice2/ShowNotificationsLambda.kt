package app.install.notice2

import app.readytoinstall.ReadyToInstallApp
import ru.vk.store.feature.storeapp.install.notice.impl.presentation.ReadyToInstallAppObserver
import java.util.concurrent.CancellationException

internal class ShowNotificationsLambda(
    private val observer: ReadyToInstallAppObserver
) {
    suspend operator fun invoke(readyToInstallApps: List<ReadyToInstallApp>) {
        val packageNames = readyToInstallApps.mapTo(ArrayList()) { it.packageName }
        try {
            // The notice is marked notified before the notification is shown. If markNotified
            // throws, no notification is shown.
            observer.storeAppIxvoZaRepository.markNotified(packageNames)
            observer.notifyReadyToInstallApps(packageNames)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Other failures are ignored
        }
    }
}
