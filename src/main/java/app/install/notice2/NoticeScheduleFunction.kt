/*
 * Saves the keys of the install-state map through the observer's storeAppIxvoZaRepository; the
 * states themselves are not stored.
 */
package app.install.notice2

import app.install.error.InstallState
import ru.vk.store.feature.storeapp.install.notice.impl.presentation.ReadyToInstallAppObserver

internal class NoticeScheduleFunction(
    val observer: ReadyToInstallAppObserver,
) {

    suspend operator fun invoke(
        installStates: Map<String, InstallState>,
    ) {
        observer.storeAppIxvoZaRepository
            .set(installStates.keys)
    }
}
