/*
 * Builds the paths of patch and signature block files under the patch root, grouped per package
 * and version, and deletes a package's whole folder. It only builds paths and never creates
 * folders.
 */
package app.install.data2

import java.io.File

internal class PatchFilesStore(private val patchFilesDataSource: PatchFilesDataSource) {

    fun deletePatchFiles(packageName: String) {
        File("${patchFilesDataSource.getPatchStorageDir()}/$packageName").deleteRecursively()
    }

    fun getPatchBinPath(versionId: Long, packageName: String): String {
        return "${patchFilesDataSource.getPatchStorageDir()}/$packageName/$versionId/patch.bin"
    }

    /**
     * The indexed variants add a deltaIndex folder, keeping several patches of one version apart.
     * For example, index 2 of version 7 for pkg gives …/pkg/7/2/patch.bin.
     */
    fun getPatchPath(deltaIndex: Int, versionId: Long, packageName: String): String {
        return "${patchFilesDataSource.getPatchStorageDir()}/$packageName/$versionId/$deltaIndex/patch.bin"
    }

    fun getSignatureBlockBinPath(versionId: Long, packageName: String): String {
        return "${patchFilesDataSource.getPatchStorageDir()}/$packageName/$versionId/signature_block.bin"
    }

    fun getSignatureBlockPath(deltaIndex: Int, versionId: Long, packageName: String): String {
        return "${patchFilesDataSource.getPatchStorageDir()}/$packageName/$versionId/$deltaIndex/signature_block.bin"
    }
}
