/*
 * Saves each id's last update as epoch milliseconds in SharedPreferences and reports expiry once
 * that time plus a TTL in minutes is before the current clock. A read-write lock lets checks
 * overlap while an update holds them off.
 */
package app.timetable

import android.content.SharedPreferences
import android.util.Base64
import app.config5.DataId
import logging.Logger2
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class PrefsTimetableStore(
    private val prefs: SharedPreferences,
    private val timeProvider: TextUtils2,
    private val logger: Logger2
) : TimetableStore {

    private val lock = ReentrantReadWriteLock()

    override fun isExpired(id: DataId, expirationTtl: Long): Boolean {
        lock.read {
            // An id never saved reads as 0, so it counts as expired; after an update at 10:00, a
            // TTL of 30 expires the id after 10:30.
            val expectedDate = Date(prefs.getLong(encodeKey(id), 0) + TimeUnit.MINUTES.toMillis(expirationTtl))

            val result = expectedDate.before(Date())

            if (!result) {
                logger.debug(TAG, "Next update date for ${encodeKey(id)}: $expectedDate")
            }

            return result
        }
    }

    override fun setLastUpdate(id: DataId, lastUpdate: Date) {
        lock.write {
            logger.info(TAG, "Set update date for ${encodeKey(id)}: $lastUpdate")

            prefs.edit().putLong(encodeKey(id), lastUpdate.time).apply()
        }
    }

    companion object {
        private const val TAG = "UpdateTimetable"

        @JvmStatic
        fun encodeKey(id: DataId): String {
            // appId and url are joined with no separator, so "ab"+"c" and "a"+"bc" map to the same
            // key.
            val bytes = (id.appId + id.url).toByteArray(StandardCharsets.UTF_8)
            return Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP)
        }
    }
}
