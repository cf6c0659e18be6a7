/*
 * Deletes the APK storage directory and everything in it, but only when the given task map is
 * empty.
 */
package app.install3

import app.install.data2.InstallFilesStore
import java.io.File
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

internal class InstallFilesCleaner(private val installFilesRepository: InstallFilesStore) {
    fun deleteInstallFilesIfNoTasks(existTasks: Map<String, InstallState>) {
        if (existTasks.isEmpty()) {
            // The exists check skips a missing directory.
            with(File(installFilesRepository.installFilesDataSource.getApkStorageDir())) { if (exists()) deleteRecursively() }
        }
    }
}
