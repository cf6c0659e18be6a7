/*
 * Counts app sessions in shared preferences, keeping a per-version count that restarts on upgrade
 * and a running total across versions. Reads and increments are serialized through one read-write
 * lock. The preferences and the version code are resolved lazily on first use.
 */
package app.config5

import android.content.SharedPreferences
import android.content.pm.PackageManager
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.CoroutineDispatcher
import logging.Logger

class SessionCounter(
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val versionCode: Lazy<Int>,
    private val logger: Logger,
    coroutineDispatcher: CoroutineDispatcher,
) {

    @JvmField
    val lock = ReentrantReadWriteLock()

    /** Sessions of the current app version so far. */
    fun sessionCount(): Int = lock.read { sharedPreferences.value.getInt("current_count", 0) }

    fun incrementSessionCount() = lock.write {
        val preferences = sharedPreferences.value
        val currentVersionCode = try {
            versionCode.value
        } catch (e: PackageManager.NameNotFoundException) {
            logger.error("SessionCounter", "Failed to get version code", e)
            0
        }
        val currentCount = preferences.getInt("current_count", 0)
        val totalCount = preferences.getInt("total_count", 0)
        // The per-version count starts over when the version code changes.
        val sessionCount =
            (if (currentVersionCode == preferences.getInt("last_version_code", -1)) currentCount else 0) + 1
        preferences.edit()
            .putInt("current_count", sessionCount)
            .putInt("total_count", totalCount + 1)
            .putInt("last_version_code", currentVersionCode)
            .apply()
    }

}
