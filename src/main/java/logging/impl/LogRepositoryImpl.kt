/*
 * Stores log lines as encrypted rows in a Room database and removes rows past a retention period.
 * On each write the time is formatted and put in front of the message, and the text is encrypted
 * with an Aead from the master key holder before the DAO stores it. Both operations run on the IO
 * dispatcher and open the database on first use.
 */
package logging.impl

import androidx.room.Room
import com.google.crypto.tink.Aead
import coroutines.CoroutineDispatchers
import app.format.InstantFormatter
import app.format.ShortTimeFormat
import app.logging.LogFileStore
import app.storage.MasterKeyHolder
import db.logs.ChunkRecord
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import ru.vk.store.lib.logging.impl.data.LogDatabase

class LogRepositoryImpl(
    val databaseFactory: AppContextHolder,
    val masterKeyHolder: MasterKeyHolder,
    val dispatcherProvider: CoroutineDispatchers,
) : LogFileStore {

    private val initMutex = Mutex()

    /**
     * Volatile so that the lock-free first read sees an instance another thread has already set.
     */
    @Volatile
    private var database: LogDatabase? = null

    // Failures are swallowed, but cancellation still propagates.
    override suspend fun log(
        time: Long,
        message: String,
    ) {
        withContext(dispatcherProvider.io()) {
            runCatching {
                getDatabase().logDao().write(encryptEntry(time, message))
            }.onFailure { if (it is CancellationException) throw it }
        }
    }

    // Removes entries older than [period] milliseconds; failures are swallowed, cancellation propagates.
    override suspend fun truncate(period: Long) {
        withContext(dispatcherProvider.io()) {
            runCatching {
                val now = Clock.System.now().toEpochMilliseconds()
                // For example, with now at 10000 and a period of 3000, rows older than 7000 are
                // removed.
                getDatabase().logDao().removeBefore(now - period)
            }.onFailure { if (it is CancellationException) throw it }
        }
    }

    private fun encryptEntry(
        time: Long,
        message: String,
    ): ChunkRecord {
        val timeString = InstantFormatter.format(ShortTimeFormat.DEFAULT, time)
        return ChunkRecord(
            time,
            cipherLazy.value.encrypt("$timeString $message".toByteArray(Charsets.UTF_8), null)
        )
    }

    // Opens the database once; the mutex keeps concurrent callers from building it twice.
    private suspend fun getDatabase(): LogDatabase =
        database ?: initMutex.withLock {
            // The second check catches a database that another caller built while this one waited
            // for the lock.
            database ?: Room.databaseBuilder(
                databaseFactory.context.applicationContext,
                LogDatabase::class.java,
                "database-log"
            ).build().also { database = it }
        }

    /**
     * The key is fetched on the first encryption and reused after that.
     */
    private val cipherLazy: Lazy<Aead> = lazy { masterKeyHolder.get() }
}
