/*
 * Reads and deletes the APK files stored under the folders that InstallFilesDataSource defines,
 * with one folder per package and a subfolder per version.
 */
package app.install.data2

import app.install.data2.InstallFilesDataSource
import ru.vk.store.lib.installer.FileType
import java.io.File

class InstallFilesStore(val installFilesDataSource: InstallFilesDataSource) {

    fun deleteApkFiles(packageName: String) {
        File("${installFilesDataSource.getApkStorageDir()}/$packageName").deleteRecursively()
    }

    fun getApkFilesCount(versionId: Long, packageName: String): Int {
        // listFiles gives null when the version folder is missing or unreadable, so the count
        // falls back to 0. Subfolders are counted as well as files.
        return File(
            installFilesDataSource.getVersionPath(
                packageName = packageName,
                versionId = versionId
            )
        ).listFiles()?.size ?: 0
    }


    fun getApkFiles(versionId: Long, packageName: String): List<String> {
        return File(
            installFilesDataSource.getVersionPath(
                packageName = packageName,
                versionId = versionId
            )
        ).listFiles()?.map {
            it.absolutePath
        } ?: emptyList()
    }

    fun getApkFileTypes(versionId: Long, packageName: String): Set<FileType> {
        // The text after the last dot of each path is parsed as a file type, and a name with no
        // dot yields an empty string. The set collapses repeats, so several files with the same
        // extension add one entry.
        return getApkFiles(packageName = packageName, versionId = versionId).map {
            val fileType = it.substringAfterLast(".", "")
            val fileTypes = FileType.parse(fileType)
            fileTypes
        }.toSet()
    }
}
