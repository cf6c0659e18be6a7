/*
 * Keeps the stored notice records in step with a given list of packages and stamps notification
 * times on them. get turns each stored DTO into a domain record. set and markNotified each read
 * the current snapshot, build a new set and write it back under one mutex, so their
 * read-modify-write steps cannot interleave.
 */
package app.ixvoza.data

import app.install.notice.StoreAppIxvoZa
import app.install.notice.AppIxvoZaDao
import app.util.CharSequenceUtils
import app.di3.JsonOptionsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import ru.vk.store.feature.storeapp.install.notice.impl.data.StoreAppIxvoZaDto

class StoreAppIxvoZaRepositoryImpl(
    private val storeAppInstallNoticesDataSource: StoreAppInstallNoticesDataSource,
    private val storeAppIxvoZaMapper: CharSequenceUtils,
    private val storeAppIxvoZaFactory: JsonOptionsHelper,
) : AppIxvoZaDao {

    /**
     * Equal consecutive sets are not emitted again.
     */
    override fun get(): Flow<Set<StoreAppIxvoZa>> =
        storeAppInstallNoticesDataSource.observe().map { list ->
            list.mapTo(mutableSetOf()) {
                StoreAppIxvoZa(it.packageName, it.viewedAt, it.notifiedAt)
            }
        }.distinctUntilChanged()

    /**
     * Packages not in the argument are dropped, new ones get null timestamps, and kept ones retain
     * theirs. Example: stored {a viewed 5}, input {a, b} gives {a viewed 5, b with nulls}.
     */
    override suspend fun set(packageNames: Set<String>) = mutex.withLock {
        // If two stored records share a package name, the later one wins.
        val notices = storeAppInstallNoticesDataSource.get().associateBy { it.packageName }

        storeAppInstallNoticesDataSource.set(
            packageNames.mapTo(mutableSetOf()) { packageName ->
                val prev = notices[packageName]

                StoreAppIxvoZaDto(
                    packageName = packageName,
                    viewedAt = prev?.viewedAt,
                    notifiedAt = prev?.notifiedAt,
                )
            }
        )
    }

    /**
     * Only stored records are changed, so names with no record are ignored; every match gets the
     * same timestamp.
     */
    override suspend fun markNotified(packageNames: ArrayList<String>) = mutex.withLock {
        val notices = storeAppInstallNoticesDataSource.get()
        val currentTime = Clock.System.now().toEpochMilliseconds()

        val map = notices.map { packageName ->
            if (packageName.packageName in packageNames) {
                packageName.copy(notifiedAt = currentTime)
            } else packageName
        }
        storeAppInstallNoticesDataSource.set(map.toSet())
    }

    /**
     * Because it sits in the companion object, one lock covers every instance of this repository.
     */
    companion object {
        // Serializes read-modify-write updates of the stored notices
        private val mutex = Mutex()
    }
}
