/*
 * Keeps each DataId's config as a JSON file in the folder that BaseFileCache manages. Reads parse
 * the file with ConfigParser and turn any failure into a reported null. Writes go through
 * AtomicFile, and on failure they roll back and rethrow, so BaseFileCache.writeData returns false
 * and the earlier file stays as it was.
 */
package storage

import android.util.AtomicFile
import app.config.ConfigSource
import app.config.events.ConfigEvents
import app.config5.DataId
import app.config5.JsonObjectData
import app.util.encodeDataId
import json.JsonParser
import logging.Logger2
import parsing.ConfigParser
import storage.file.BaseFileCache
import java.io.File

/** Config data as JSON files (the fetched response as it came), named "<encoded id>.json". */
class JsonFileStorage(
    cacheDir: Lazy<File>,
    configEvents: ConfigEvents,
    parser: JsonParser,
    logger: Logger2,
) : BaseFileCache(cacheDir, configEvents, logger) {

    private val configParser = ConfigParser(parser, logger)

    override fun keyOf(id: DataId): String = encodeDataId(id, true)

    /** A missing file gives null; an unreadable one is reported and gives null. */
    override fun readFile(file: File): ConfigSource? {
        if (!file.exists()) return null
        return try {
            file.inputStream().use { configParser.parse(it) }
        } catch (e: Exception) {
            configEvents.onCacheReadError("JsonFileStorage", e)
            null
        }
    }

    override fun writeFile(file: File, configSource: ConfigSource) {
        // A ConfigSource that is not JsonObjectData throws ClassCastException here, before the
        // file is opened, and writeData turns that into false as well.
        val text = (configSource as JsonObjectData).rootJsonObject.toString()
        val atomicFile = AtomicFile(file)
        val stream = atomicFile.startWrite()
        try {
            stream.write(text.toByteArray(Charsets.UTF_8))
            atomicFile.finishWrite(stream)
        } catch (e: Exception) {
            // failWrite drops the half-written temporary, so the file keeps its earlier contents.
            // The rethrow is what makes writeData report false.
            atomicFile.failWrite(stream)
            logger.error("JsonFileStorage", "Failed to write $file", e)
            throw e
        }
    }
}
