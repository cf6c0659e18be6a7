/*
 * Writes two lines through the log repository, one three days old and one current, then truncates
 * with a one-day period. It reads the table straight from the database file with SQLite rather
 * than through the repository. The raw rows show which timestamps survived, and whether the stored
 * message bytes still contain the plain text.
 */
package logging.impl

import android.database.sqlite.SQLiteDatabase
import app.storage.MasterKeyHolder
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Log lines are written, encrypted, to the Room log database, and the start-up truncate
// removes the lines older than the TTL while newer ones stay.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogRepositoryImplTest {

    @Test
    fun truncateDropsOnlyTheLinesOlderThanThePeriod() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The one IO dispatcher fills all three slots of CoroutineDispatchers, so whichever slot
        // the repository uses runs on the same pool.
        val io = Dispatchers.IO
        val repository = LogRepositoryImpl(AppContextHolder(app), MasterKeyHolder(app), CoroutineDispatchers(io, io, io))
        val now = System.currentTimeMillis()
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24 * 60 * 60 * 1000L

        repository.log(now - 3 * day, "old line")
        repository.log(now, "new line")
        // With a one-day period, the line at now minus three days is older and must go, while the
        // line at now must stay.
        repository.truncate(day)

        // Opened read-only by its file name, so the check reads the stored rows directly.
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("database-log").path, null, SQLiteDatabase.OPEN_READONLY)
        val rows = db.rawQuery("SELECT dateTime, encryptedMessage FROM DbLogEntity", null).use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.getLong(0) to cursor.getBlob(1)) }
        }
        db.close()
        assertEquals(listOf(now), rows.map { it.first })
        // single() also fails if more than one row remained; the blob, read as UTF-8, must not
        // contain the plain message.
        assertFalse(String(rows.single().second, Charsets.UTF_8).contains("new line"))
    }
}
