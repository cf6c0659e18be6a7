/*
 * Runs the version repository against an in-memory server that records which endpoint each request
 * used. The first test covers three cases: the V3 answer is fetched once and reused, a V2 request
 * that throws comes back as a failed Result, and with V3 off the V2 answer is mapped. The second
 * test starts four threads at once on a fresh StateRegistry, 300 times. It checks that every
 * thread gets the same flow the map holds.
 */
package app.rustore.update

import android.app.Application
import app.installer.api.FakeInstallerApi
import app.localization.LanguageProvider
import app.localization.LocalizedContextFactory
import app.localization.LocalizedContextHolder
import app.state6.ConcurrentStateMap
import app.state6.StateRegistry
import app.state6.ValueSetter
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import ru.vk.store.feature.rustore.update.impl.data.NetworkVersionInfo
import ru.vk.store.feature.rustore.update.impl.data.NetworkVersionInfoV2Dto
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig
import ru.vk.store.util.serialization.model.BodyResponse

// The version check asks the V3 endpoint unless the remote flag turns it off, keeps one answer
// for repeated checks, and hands a failed request back as a failed result.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RuStoreVersionInfoRepositoryTest {

    /**
     * Both endpoints record their name before they fail or answer, so a failed request still shows
     * up in calls.
     */
    private class Server(var fail: Boolean = false) : RuStoreNewVersionApi {
        val calls = mutableListOf<String>()
        override suspend fun getNewVersionInfo(): BodyResponse<NetworkVersionInfo> {
            calls += "v2"
            if (fail) throw IOException("offline")
            // The V2 answer uses distinct values (latest 110, size 10) so the test can tell which
            // endpoint served it.
            return BodyResponse(NetworkVersionInfo("100", "110", "1.10", "", 10, null))
        }
        override suspend fun getNewVersionInfoV3(): NetworkVersionInfoV2Dto {
            calls += "v3"
            if (fail) throw IOException("offline")
            // The V3 answer: latest 120, size 20, patch 5.
            return NetworkVersionInfoV2Dto("100", "120", "1.20", "", 20, 5)
        }
    }

    private fun repository(server: Server, v3: Boolean): RuStoreVersionInfoRepository {
        val app = RuntimeEnvironment.getApplication()
        val contexts = LocalizedContextFactory(app)
        // The installed app reports version code 100.
        val store = object : RuStoreInfoProvider {
            override fun getPackageName() = app.packageName
            override fun getAppName() = "Store"
            override fun getVersionCode() = 100L
        }
        return RuStoreVersionInfoRepository(
            server, store, LocalizedContextHolder(app, LanguageProvider(contexts, app, 35), contexts),
            NetworkVersionInfoMapper(), RuStoreUpdateRemoteConfig(FakeInstallerApi("featureRuStoreSelfUpdateV3Enabled" to v3)), ConcurrentStateMap(),
        )
    }

    @Test
    fun theV3AnswerIsKeptAndTheOldEndpointServesWhenV3IsOffAndFailuresComeBackAsResults() = runBlocking {
        val server = Server()
        val v3 = repository(server, v3 = true)
        assertEquals(120L, v3.loadUpdateInfo().getOrThrow().inAppUpdateVersion)
        // The second load is served from the kept answer: calls still holds only one "v3".
        assertEquals(120L, v3.loadUpdateInfo().getOrThrow().inAppUpdateVersion)
        assertEquals(listOf("v3"), server.calls)

        val offline = Server(fail = true)
        // With V3 off, V2 is asked. Its IOException comes back inside the Result instead of being
        // thrown.
        val failed = repository(offline, v3 = false).loadUpdateInfo()
        assertTrue(failed.exceptionOrNull() is IOException)
        assertEquals(listOf("v2"), offline.calls)

        val old = Server()
        val info = repository(old, v3 = false).loadUpdateInfo().getOrThrow()
        assertEquals(110L, info.inAppUpdateVersion)
        // apkSize comes from the V2 size of 10, which confirms the old endpoint was used.
        assertEquals(10L, info.apkSize)
        assertEquals(listOf("v2"), old.calls)
    }

    // The update state's registry (StateRegistry): threads reading the state for the first time at once all get the
    // one flow the registry keeps, so no update goes to a flow no longer in it.
    @Test
    fun concurrentFirstReadsOfTheStateGetTheRegisteredFlow() {
        // Four threads compete in each round, and 300 rounds make an overlap of the first reads
        // likely.
        val pool = Executors.newFixedThreadPool(4)
        repeat(300) {
            val memory = ConcurrentStateMap()
            // A new map and registry each round, so every round starts with no state.
            val registry = StateRegistry(memory, ValueSetter(null))
            val start = CountDownLatch(1)
            // Each task waits on the latch, so all four call getOrCreateState as close together as
            // possible.
            val reads = List(4) { pool.submit(Callable { start.await(); registry.getOrCreateState("state") }) }
            start.countDown()
            // assertSame requires every thread to hold the very flow instance stored under
            // "state".
            reads.map { it.get() }.forEach { assertSame(memory["state"], it) }
        }
        pool.shutdown()
    }
}
