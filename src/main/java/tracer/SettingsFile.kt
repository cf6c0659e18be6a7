/*
 * Gives each process its own settings.data path inside a cache subdirectory, and calls
 * ensureExists on that subdirectory before returning the path.
 */
package tracer

import android.content.Context
import android.net.Uri
import files.ensureExists
import java.io.File
import kotlin.jvm.internal.Lambda
import process.getCurrentProcessName

internal class SettingsFile(
    private val context: Context,
) : Lambda<File>(0), () -> File {

    override fun invoke(): File {
        val processName: String = context.getCurrentProcessName()
        // The main process uses "tracer"; process "app:sync" would become "tracer-app-sync", which
        // keeps separate processes in separate directories.
        val fileName: String = if (processName == context.packageName) {
            "tracer"
        } else {
            "tracer-" + Uri.encode(processName.replace(':', '-'))
        }
        val directory: File = File(context.cacheDir, fileName)
        directory.ensureExists()
        return directory.resolve("settings.data")
    }
}
