/*
 * Wraps a single install-files store as a public property, without behavior.
 */
package install.patch

import app.install.data2.InstallFilesStore

class InstallFilesRepositoryHolder(
    val installFilesRepository: InstallFilesStore,
)
