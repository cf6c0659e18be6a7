package app.install.notice2

import app.install.error.InstallState
import ru.vk.store.feature.storeapp.install.notice.impl.presentation.ReadyToInstallAppObserver as ReadyToInstallNotifier

internal class NoticeScheduleFunction(
    val observer: ReadyToInstallNotifier,
) {

    suspend operator fun invoke(
        installStates: Map<String, InstallState>,
    ) {
        // Only the package names are stored, and the states themselves are discarded.
        observer.storeAppIxvoZaRepository
            .set(installStates.keys)
    }
}
