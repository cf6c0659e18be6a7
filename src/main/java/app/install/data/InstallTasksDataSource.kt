/*
 * Stores install tasks keyed by package name, getting the DAO from InstallTaskDaoProvider on each
 * call. Reads skip rows with a null DTO. Writes replace the whole table in a transaction that is
 * retried on lock errors.
 */
package app.install.data

import android.database.sqlite.SQLiteDatabaseLockedException
import kotlinx.coroutines.delay
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto
import kotlin.time.Duration.Companion.milliseconds

internal class InstallTasksDataSource(
    private val installTaskDaoProvider: InstallTaskDaoProvider
) {
    companion object {
        private val TIMEOUT = 100.milliseconds
    }

    /**
     * Rows whose installTaskDto is null are left out. If two rows share a package name, toMap
     * keeps the later one.
     */
    suspend fun getTasks(): Map<String, InstallTaskDto> {
        return installTaskDaoProvider.getInstallTaskDao()
            .getAll()
            .mapNotNull { record ->
                record.installTaskDto?.let { dto ->
                    record.packageName to dto
                }
            }
            .toMap()
    }

    /**
     * An empty map still runs replaceAll, which clears every stored task.
     */
    suspend fun setTasks(tasks: Map<String, InstallTaskDto>) {
        val records = tasks.map { (packageName, dto) ->
            InstallTaskRecord(packageName = packageName, installTaskDto = dto)
        }
        retryableTransaction {
            installTaskDaoProvider.getInstallTaskDao().replaceAll(records)
        }
    }

    // Runs the block up to three times while the database stays locked.
    private suspend fun retryableTransaction(block: suspend () -> Unit) {
        repeat(3) { attempt ->
            try {
                // The return leaves retryableTransaction on the first success, so no later attempt
                // runs.
                return block()
            } catch (exception: SQLiteDatabaseLockedException) {
                // On the third attempt the lock exception is rethrown. The first two failures each
                // wait TIMEOUT, giving at most 200 ms of waiting in total. Exceptions of any other
                // type propagate at once.
                if (attempt == 2) throw exception
                delay(TIMEOUT)
            }
        }
    }
}
