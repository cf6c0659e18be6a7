/*
 * Saves each mapped install request by enqueueing it on the queue exposed by the observer, once
 * per request.
 */
package app.install.flow

import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest

class SaveInstallRequestAction(
    private val observer: InstallStatusObserver
) {

    suspend operator fun invoke(installRequest: InstallRequest) {
        observer.installRequestRepository.enqueue(installRequest)
    }
}
