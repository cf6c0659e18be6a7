package app.storeapp.repository

import app.state6.ConcurrentStateMap
import app.state6.StateRegistry
import app.state6.ValueSetter
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.vk.store.feature.storeapp.api.domain.StoreApp

/**
 * The store apps loaded so far, by package name. The cache lives in the shared ConcurrentStateMap,
 * so clearing that map empties it.
 */
class StoreAppLocalDataSource(
    memory: ConcurrentStateMap,
    val dispatchers: CoroutineDispatchers,
) {
    val cacheStateHolder: MutableStateFlow<Map<String, StoreApp>> by
        StateRegistry(memory, ValueSetter(emptyMap<String, StoreApp>()), emptyMap<String, StoreApp>())

    fun getApp(packageName: String): StoreApp? = cacheStateHolder.value[packageName]

    fun updateApp(app: StoreApp) {
        cacheStateHolder.update { it + (app.packageName to app) }
    }

    /** The cached apps among packageNames, in the order of packageNames. */
    fun get(packageNames: List<String>): Set<StoreApp> {
        val cache = cacheStateHolder.value
        return packageNames.mapNotNullTo(LinkedHashSet()) { cache[it] }
    }

    fun applyPatch(apps: List<StoreApp>) {
        cacheStateHolder.update { cache -> cache + apps.associateBy { it.packageName } }
    }
}
