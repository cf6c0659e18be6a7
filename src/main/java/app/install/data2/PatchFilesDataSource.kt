/*
 * Gives the root folder for patch files under the app's files directory.
 */
package app.install.data2

import android.content.Context

internal class PatchFilesDataSource(private val context: Context) {

    fun getPatchStorageDir(): String {
        return "${context.filesDir}/patchStorage"
    }
}
