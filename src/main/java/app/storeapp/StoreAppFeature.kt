package app.storeapp

import app.install.store.InstallStore
import app.state6.ConcurrentStateMap
import app.storeapp.repository.StoreAppLocalDataSource
import app.storeapp.repository.StoreAppRepositoryImpl
import app.tv.StoreAppApi
import app.tv.StoreAppMapper
import app.tv.StoreAppRemoteDataSourceImpl
import coroutines.CoroutineDispatchers
import retrofit2.Retrofit

/**
 * The store-app feature: one repository of store apps for the whole app. Apps are cached in
 * [memory] (so clearing that map empties the cache) and missing ones are loaded from the backend
 * through [StoreAppApi], built from [retrofit].
 *
 * Callers know it as storeapp.StoreAppFeatureApi too. Every accessor hands out the same repository.
 */
class StoreAppFeature(
    retrofit: Retrofit,
    memory: ConcurrentStateMap,
    dispatchers: CoroutineDispatchers,
) {
    /** The backend API, built on first use, and the mapper: DependencyFactory's kind 0 makes a remote data source of them. */
    @JvmField internal val apiLazy: Lazy<StoreAppApi> = lazy { retrofit.create(StoreAppApi::class.java) }
    @JvmField internal val mapper = StoreAppMapper()

    val storeAppRepository: StoreAppRepositoryImpl = StoreAppRepositoryImpl(
        StoreAppRemoteDataSourceImpl(apiLazy.value, mapper),
        StoreAppLocalDataSource(memory, dispatchers),
    )

    fun storeAppRepository(): StoreAppRepositoryImpl = storeAppRepository

    fun installStore(): InstallStore = storeAppRepository

    fun installState(): InstallStore = storeAppRepository

    /** Called by the components that take this feature; it holds nothing that needs attaching. */
    fun attach() = Unit
}
