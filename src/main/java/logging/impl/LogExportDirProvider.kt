/*
 * Returns the export_logs folder under the app's internal files directory, creating it when it
 * does not exist.
 */
package logging.impl

import android.content.Context
import app.files.FileProvider2
import java.io.File

class LogExportDirProvider(val context: Context) : FileProvider2 {
    override fun getFile(): File {
        val file = File(context.filesDir, "export_logs")
        file.mkdirs()
        return file
    }
}
