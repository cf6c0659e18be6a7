package storage

import app.config.events.ConfigEvents
import json.JsonParser
import logging.Logger2
import org.json.JSONObject
import java.io.File

/**
 * Records beside each data file which tracker app id the data was fetched for ("<file>.id"), so
 * data fetched for another id counts as out of date.
 */
class TrackerIdStorage(
    private val trackerAppId: String?,
    private val parser: JsonParser,
    private val logger: Logger2,
    private val configEvents: ConfigEvents,
) {
    private fun idFile(dataFile: File) = File(dataFile.path + ".id")

    /** True when [dataFile]'s data was stored for the current tracker app id. */
    fun matches(dataFile: File): Boolean {
        val file = idFile(dataFile)
        if (!file.exists()) return false
        return try {
            val stored = file.inputStream().use { parser.parse(it) }.json.optString(KEY, "")
            stored == (trackerAppId ?: "")
        } catch (e: Exception) {
            configEvents.onCacheReadError("TrackerIdStorage", e)
            false
        }
    }

    fun write(dataFile: File) {
        val file = idFile(dataFile)
        file.parentFile?.mkdirs()
        file.writeText(JSONObject().put(KEY, trackerAppId ?: "").toString())
        logger.debug("TrackerIdStorage", "Stored tracker id for ${dataFile.name}")
    }

    private companion object {
        const val KEY = "tracker_id"
    }
}
