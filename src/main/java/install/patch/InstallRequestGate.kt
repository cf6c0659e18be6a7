package install.patch

import app.install.data.InstallRequestQueue
import app.lifecycle2.AppLifecycleObserver

/**
 * Only the queue is kept. The lifecycle observer is not stored.
 */
class InstallRequestGate(
    private val installRequestRepository: InstallRequestQueue,
    appLifecycleObserver: AppLifecycleObserver,
)
