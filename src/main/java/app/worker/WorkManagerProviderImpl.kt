/*
 * Hands out one WorkManager: the first request creates it on the IO dispatcher under a mutex and
 * cancels legacy work before caching it.
 */
package app.worker

import android.app.Application
import app.coroutine.CoroutineDispatchers
import app.logging.AppLogger
import app.schedule.ScheduleApplier
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl

/**
 * Runs legacy-work cleanup once before the WorkManager is exposed.
 */
class WorkManagerProviderImpl(
    val application: Application,
    val dispatchers: CoroutineDispatchers,
    val cleaner: LegacyWorkCleaner,
) : ScheduleApplier {

    private val mutex = Mutex()
    private var workManager: WorkManager? = null

    /**
     * Concurrent first callers wait on the mutex, so creation and cleanup run only once; if
     * cleanup is cancelled, nothing is cached and the next call retries.
     */
    override suspend fun applyTo(): WorkManager = withContext(dispatchers.io()) {
        mutex.lock()
        try {
            workManager ?: createWorkManager().also { workManager = it }
        } finally {
            mutex.unlock(null)
        }
    }

    private suspend fun createWorkManager(): WorkManagerImpl {
        // This check only decides which message is logged; in both cases getInstance(application)
        // below supplies the instance.
        if (WorkManagerImpl.getInstance() != null) {
            AppLogger.warn("Creating WorkManager issue - already created")
        } else {
            AppLogger.info("Creating WorkManager")
        }

        val result = WorkManagerImpl.getInstance(application)

        cleaner.clean(result)

        return result
    }
}
