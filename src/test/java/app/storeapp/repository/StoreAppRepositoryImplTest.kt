/*
 * Drives the store-app repository through a fake ItemLoader. The loader records each requested
 * batch of package names and throws for any batch that holds the `failing` name. The local data
 * source keeps loaded apps in a ConcurrentStateMap, and its IO dispatcher is Unconfined, so the
 * work runs on the test's thread. The tests check chunked loading, reuse of cached apps,
 * observation and error handling.
 */
package app.storeapp.repository

import app.state6.ConcurrentStateMap
import app.storeapp.AppAvailability
import app.storeapp.AppCost
import app.storeapp.ItemLoader
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.lib.primitive.common.Url

// The store-app data that showcase, search, details and the system search read:
// missing apps are loaded in chunks of 250 (also when observed) and kept in the shared memory cache.
class StoreAppRepositoryImplTest {

    private val requests = mutableListOf<List<String>>()
    /**
     * When set, any batch that contains this name fails with IllegalStateException.
     */
    private var failing: String? = null

    private val loader = object : ItemLoader {
        override suspend fun loadItems(packageNames: List<String>): List<StoreApp> {
            requests += packageNames
            if (failing in packageNames) error("server error")
            return packageNames.map(::app)
        }
    }

    private val repository = StoreAppRepositoryImpl(
        loader,
        StoreAppLocalDataSource(ConcurrentStateMap(), CoroutineDispatchers(io = Dispatchers.Unconfined)),
    )

    @Test
    fun `missing apps load in chunks of 250 once and come back in the asked order`() = runBlocking {
        val names = (1..600).map { "app$it" }

        assertEquals(names, repository.removeInstalls(names).map { it.packageName })
        // 600 names split into chunks of 250: two full chunks and a final chunk of 100.
        assertEquals(listOf(250, 250, 100), requests.map { it.size })

        requests.clear()
        // Both apps are already cached, so no request is made and they come back in the order
        // asked.
        assertEquals(listOf("app7", "app3"), repository.removeInstalls(listOf("app7", "app3")).map { it.packageName })
        assertEquals(emptyList<List<String>>(), requests)
        // Observing loads the names not cached yet first.
        assertEquals(setOf("app3", "app7", "other"), repository.observeInstalls(listOf("app3", "app7", "other")).first().keys)
        // Only "other" was missing, so only it was requested.
        assertEquals(listOf(listOf("other")), requests)
    }

    @Test
    fun `a failing chunk is skipped only when errors are ignored`() = runBlocking {
        val names = (1..300).map { "app$it" }
        failing = "app1"

        // The first chunk, app1 to app250, contains app1 and fails. With ignoreErrors it is
        // skipped, leaving app251 to app300.
        assertEquals((251..300).map { "app$it" }, repository.removeInstalls(names, ignoreErrors = true).map { it.packageName })
        // Without ignoreErrors, the IllegalStateException from error() reaches the caller.
        assertThrows(IllegalStateException::class.java) { runBlocking { repository.removeInstalls(names) } }
        // A single app that the server does not return is an error, not a null.
        failing = null
        val empty = StoreAppRepositoryImpl(
            object : ItemLoader { override suspend fun loadItems(packageNames: List<String>) = emptyList<StoreApp>() },
            StoreAppLocalDataSource(ConcurrentStateMap(), CoroutineDispatchers(io = Dispatchers.Unconfined)),
        )
        // The loader returns an empty list, so a single app that is not found throws.
        assertThrows(IllegalStateException::class.java) { runBlocking { empty.getInstallState("gone") } }
        // The test's expression body must end as Unit; otherwise the method would return the
        // Throwable from assertThrows, and JUnit accepts only void test methods.
        Unit
    }

    /**
     * Builds a minimal StoreApp that uses the package name as its name.
     */
    private fun app(packageName: String) = StoreApp(
        appId = 1, packageName = packageName, name = packageName, shortDescription = "", iconUrl = Url(""),
        banner = null, appType = AppType.MAIN, cost = AppCost.Free, version = AppAvailability.Released(1), fileSize = 0,
    )
}
