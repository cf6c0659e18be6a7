package install.patch

import app.install.data.InstallRequestQueue
import app.lifecycle2.AppLifecycleObserver
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequestSender

/**
 * Only the queue is kept, as the sender of follow-up requests. The lifecycle observer is not
 * stored.
 */
internal class InstallRequestGate(
    private val installRequestRepository: InstallRequestQueue,
    appLifecycleObserver: AppLifecycleObserver,
) {
    val requestSender = InstallRequestSender(installRequestRepository)
}
