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
    val storeAppRepository: StoreAppRepositoryImpl = StoreAppRepositoryImpl(
        StoreAppRemoteDataSourceImpl(retrofit.create(StoreAppApi::class.java), StoreAppMapper()),
        StoreAppLocalDataSource(memory, dispatchers),
    )

    fun storeAppRepository(): StoreAppRepositoryImpl = storeAppRepository

    fun installStore(): InstallStore = storeAppRepository

    fun installState(): InstallStore = storeAppRepository

    /** Called by the components that take this feature; it holds nothing that needs attaching. */
    fun attach() = Unit
}
