/*
 * Bundles the install-files store and request queue that ClearTaskDataContinuation calls into.
 */
package install.patch

import app.install.data.InstallRequestQueue
import app.install.data2.InstallFilesStore

class ClearTaskDataUseCase(
    val installFilesRepository: InstallFilesStore,
    val installRequestRepository: InstallRequestQueue,
)
