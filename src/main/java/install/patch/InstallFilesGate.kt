/*
 * Holds an install files store as a public property and nothing else.
 */
package install.patch

import app.install.data2.InstallFilesStore

class InstallFilesGate(
    val installFilesRepository: InstallFilesStore,
)
