package installedapp.data

import app.install.paths.InstalledApp
import app.install.paths.InstalledAppsSource
import app.util.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import notificationsettings.AppsStateProvider
import java.util.LinkedHashMap

// Объект для извлечения и хранения информации о приложениях
class InstalledAppRepository(
    private val dataSource: InstalledAppDataSource,
    installedAppCommandDataSource: PackageQueryContext,
    private val dispatchers: CoroutineDispatchers
) : InstalledAppsSource, AppsStateProvider {

    // Время последней полной загрузки списка приложений, мс
    @Volatile
    private var lastRefreshTime = 0L
    /**
     * Guards installedApps and the second staleness check; loadAllApps runs while refreshIfStale
     * holds it.
     */
    private val mutex = Mutex()
    private val installedApps = LinkedHashMap<String, InstalledApp>()
    private val scope = CoroutineScope(dispatchers.io)
    /**
     * Has no replay, so a request emitted before collection begins is dropped; Eagerly starts
     * collection at construction.
     */
    private val refreshRequests = MutableSharedFlow<Unit>()

    // Изменения пакетов и запросы на обновление превращаются в актуальный список приложений
    private val state: SharedFlow<List<InstalledApp>> = merge(
        flow {
            // Each package change first patches the cache, then emits so the whole list is
            // re-read.
            installedAppCommandDataSource.packageChanges().collect { packageName ->
                updateApp(packageName)
                emit(Unit)
            }
        },
        refreshRequests,
    )
        .conflate()
        .map { getInstalledApps() }
        .map { it.values.toList() }
        .shareIn(scope, SharingStarted.Eagerly, replay = 1)

    override suspend fun getInstalledApp(packageName: String): InstalledApp? {
        return withContext(dispatchers.io) {
            // Goes through getInstalledApps, so a lookup may trigger a full reload when the cache is stale.
            getInstalledApps()[packageName]
        }
    }

    override suspend fun getInstalledApps(): Map<String, InstalledApp> {
        refreshIfStale()
        return mutex.withLock {
            // Returns a copy, so callers never see entries change after the lock is released.
            installedApps.toMap()
        }
    }

    override fun get(): SharedFlow<List<InstalledApp>> {
        // Each call asks for a fresh list. The emit is launched so that callers are not suspended.
        scope.launch {
            refreshRequests.emit(Unit)
        }
        return state
    }

    /**
     * Обновляет одно приложение в кэше, если кэш уже заполнен.
     */
    private suspend fun updateApp(packageName: String) {
        val isEmpty = mutex.withLock {
            installedApps.isEmpty()
        }
        // Changes that arrive before the first full load are skipped; that load reads every app
        // anyway.
        if (isEmpty) {
            return
        }
        // A null lookup removes the package from the cache.
        val app = dataSource.getInstalledApp(packageName)
        mutex.withLock {
            if (app == null) {
                installedApps.remove(packageName)
            } else {
                installedApps[packageName] = app
            }
        }
    }

    override suspend fun update() = refreshIfStale()

    /**
     * Перезагружает кэш, если с последней загрузки прошло больше минуты.
     */
    suspend fun refreshIfStale() {
        // Lock-free fast path. It relies on the volatile read, and the initial 0 forces the first
        // load. Example: stamped at 1_000_000, calls up to 1_060_000 return here.
        if (Clock.System.now().toEpochMilliseconds() - lastRefreshTime <= 60_000L) {
            return
        }
        mutex.withLock {
            // Re-checked under the lock, so callers that passed the first check together load only
            // once.
            if (Clock.System.now().toEpochMilliseconds() - lastRefreshTime > 60_000L) {
                loadAllApps()
                // Stamped after loading, so the minute counts from the end of the load.
                lastRefreshTime = Clock.System.now().toEpochMilliseconds()
            }
        }
    }

    /**
     * Загружает все приложения в кэш.
     * Вызывается под блокировкой mutex.
     */
    private suspend fun loadAllApps() {
        // Очищаем старый кэш
        installedApps.clear()

        // Загружаем список всех установленных приложений
        val allApps = dataSource.getAll()

        // Заполняем кэш данными
        allApps.forEach { app ->
            installedApps[app.packageName] = app
        }
    }
}
