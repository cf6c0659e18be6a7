package storage.file

import app.config.ConfigSource
import app.config.events.ConfigEvents
import app.config5.DataId
import app.util.encodeAccount
import logging.Logger2
import java.io.File

/**
 * Config data kept as files in the Omicron cache folder ([cacheDir], files/omicron): one file per
 * DataId, named by [keyOf], and for an account one more in that account's sub-folder. Subclasses
 * give the file format ([readFile], [writeFile]).
 */
abstract class BaseFileCache(
    private val cacheDir: Lazy<File>,
    @JvmField val configEvents: ConfigEvents,
    @JvmField val logger: Logger2,
) {
    abstract fun keyOf(id: DataId): String

    abstract fun readFile(file: File): ConfigSource?

    abstract fun writeFile(file: File, configSource: ConfigSource)

    /** The file of [id]'s data; with a [userId], the one in that account's sub-folder. */
    fun getDataFile(id: DataId, userId: String?): File {
        val dir = if (userId == null) cacheDir.value else File(cacheDir.value, encodeAccount(userId))
        return File(dir, keyOf(id))
    }

    /** False when [writeFile] failed (it reports why); the file then keeps what it held before. */
    fun writeData(file: File, data: ConfigSource): Boolean {
        file.parentFile?.mkdirs()
        return try {
            writeFile(file, data)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Deletes every file of the cache folder. */
    fun clearCache() {
        cacheDir.value.listFiles()?.forEach { it.deleteRecursively() }
    }
}
