/*
 * Serves StoreApp records from a local cache and fills gaps from a remote loader. Reads go to the
 * local data source first. On a miss, the loader is called and its results are written back, one
 * record at a time or as a batch patch. The cache is then read again, so returned values come from
 * the cache. Install events rewrite entries that are already cached, and observeInstalls preloads
 * what is missing and then streams a filtered view of the cache state.
 */
package app.storeapp.repository

import app.install.store.InstallStore
import app.storeapp.ItemLoader
import app.storeapp.StoreAppRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ru.vk.store.feature.storeapp.api.domain.StoreApp

class StoreAppRepositoryImpl(
    private val remoteDataSource: ItemLoader,
    private val dataSource: StoreAppLocalDataSource,
) : InstallStore, StoreAppRepository {

    override fun getAppById(id: String): StoreApp? = dataSource.getApp(id)

    override fun updateApp(updatedApp: StoreApp) = dataSource.updateApp(updatedApp)

    /**
     * On a cache miss, this falls back to a backend load that throws when the backend does not
     * return the package.
     */
    override suspend fun getInstallState(packageName: String): StoreApp {
        return dataSource.getApp(packageName) ?: isInstalledCheck(packageName)
    }

    /** The app from the cache, else loaded from the backend; null when the backend does not know it. */
    suspend fun getAppOrNull(packageName: String): StoreApp? {
        dataSource.getApp(packageName)?.let { return it }
        remoteDataSource.loadItems(listOf(packageName)).forEach(dataSource::updateApp)
        return dataSource.getApp(packageName)
    }

    override suspend fun isInstalledCheck(packageName: String): StoreApp {
        remoteDataSource.loadItems(listOf(packageName)).forEach { storeApp ->
            dataSource.updateApp(storeApp)
        }
        return dataSource.getApp(packageName) ?: error("StoreApp is missing: $packageName")
    }

    /**
     * Only a package already in the cache is updated; an unknown name leaves the state unchanged.
     */
    override fun recordInstallEvent(packageName: String, updateStatus: (StoreApp) -> StoreApp) {
        dataSource.cacheStateHolder.update { state ->
            state[packageName]?.let {
                state + (packageName to updateStatus(it))
            } ?: state
        }
    }

    /**
     * Loads the apps not cached yet, then emits on every cache change. Order follows the cache map,
     * not packageNames, and names the backend does not return are left out.
     */
    override fun observeInstalls(packageNames: List<String>): Flow<Map<String, StoreApp>> = flow {
        removeInstalls(packageNames, ignoreErrors = true)
        dataSource.cacheStateHolder
            .map { state -> state.filter { it.key in packageNames } }
            .collect { list -> emit(list) }
    }

    override suspend fun removeInstalls(
        packageNames: List<String>,
        ignoreErrors: Boolean,
    ): List<StoreApp> {
        // Returns a Set, so duplicate names yield one record, and the final list does not follow
        // the order of packageNames.
        val cachedValues = dataSource.get(packageNames)
        val loadPatch = loadMissedApps(cachedValues, packageNames, ignoreErrors)

        if (loadPatch.isNotEmpty()) {
            // The patch is written on the io dispatcher, and the write is skipped when nothing was
            // loaded.
            withContext(dataSource.dispatchers.io) { dataSource.applyPatch(loadPatch) }
        }
        return dataSource.get(packageNames).toList()
    }

    suspend fun loadMissedApps(
        cachedValues: Set<StoreApp>,
        packageNames: List<String>,
        ignoreErrors: Boolean,
    ): List<StoreApp> {
        // Example: names [a, b, c] with only b cached give [a, c]; 600 missing names become chunks
        // of 250, 250 and 100, each loaded by its own call.
        val missedPackageNames = packageNames.filter { pkg -> cachedValues.none { it.packageName == pkg } }
        return missedPackageNames
            .chunked(250)
            .map { chunk ->
                if (ignoreErrors) {
                    // Errors of a chunk are skipped, cancellation is still propagated
                    try {
                        remoteDataSource.loadItems(chunk)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // A failed chunk becomes null and is dropped before flattening, so its
                        // apps are simply absent from the result.
                        null
                    }
                } else {
                    // Without ignoreErrors, the first failing chunk throws and stops the whole
                    // load, including the chunks after it.
                    remoteDataSource.loadItems(chunk)
                }
            }
            .mapNotNull { it }
            .flatten()
    }
}
