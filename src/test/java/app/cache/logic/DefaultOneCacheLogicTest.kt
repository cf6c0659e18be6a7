/*
 * Builds a DefaultOneCacheLogic the way the DEFAULT update policy needs it and runs it against a
 * StoreBackend started inside the test. The built OmicronConfig supplies the event sink, memory
 * cache, tracker id, network and endpoints. These feed UpdateChecker, the local loader,
 * DataCoordinator, ConfigState and a LoadPipeline of two RetryingSources, which PipelineRunner and
 * ConfigFetcher hand to the logic under test. Each logic() call builds fresh objects over the same
 * files directory, so a later instance reads what an earlier one stored. Tests call
 * retrieveAccounts directly and check isExpired and the published statusFlow value after each run.
 */
package app.cache.logic

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.cache.work.UpdateTask
import app.cache.work.WorkExecutor
import app.config.loader.LocalConfigurationLoader
import app.config5.DataId
import app.config5.Environment2
import app.config5.OmicronConfig
import app.config5.UpdatePolicy
import app.device.info.DeviceInfoProvider
import app.device.info.LauncherIdentifier
import app.device.info2.OmicronUserIdProvider
import app.errorhandling.DefaultErrorHandler
import app.timetable.TextUtils2
import coordination.ConfigState
import coordination.LoadPipeline
import coordination.PipelineRunner
import json.JsonParser
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parsing.ConfigParser
import processing.DataCoordinator
import processing.EndpointResultHandler
import processing.FallbackResultHandler
import ru.vk.store.lib.network.host.BaseUrlSetting
import sources.LoaderSource
import sources.RetryingSource
import storage.JsonFileStorage
import storage.TrackerIdStorage
import storage.file.FileCacheStorage
import storage.file.UpdateChecker
import storebackend.StoreBackend
import work.ConfigFetcher
import work.ConnectivityUpdater
import java.io.File

// Remote config: the default policy's sync (DefaultOneCacheLogic, as the periodic worker
// runs it) fetches the config from the config server (the stand-in backend), stores it and publishes
// the merged values; the version it holds is answered "not modified"; a failed request leaves the
// data due for the next run. Wired as Omicron.initialize wires the DEFAULT policy.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultOneCacheLogicTest {

    private val backend = StoreBackend().start().also { it.pointHostsHere() }
    private val context = RuntimeEnvironment.getApplication()
    private val logger = DefaultErrorHandler()
    /**
     * Handed unchanged to DefaultOneCacheLogic as the identity of the data it syncs.
     */
    private val dataId = DataId(BaseUrlSetting.of("https://config.example/api/v1/omicron/get"), "rustore_android")

    @After
    fun stop() = backend.stop()

    private fun logic(): DefaultOneCacheLogic {
        val config = OmicronConfig.ConfigBuilder().apply {
            handlers = ArrayList<Any>()
            excludedKeys = ArrayList<Any>()
            configurationProviders = ArrayList<Any>()
            environment = Environment2.RELEASE
            userIdProvider = OmicronUserIdProvider(DeviceInfoProvider(context, LauncherIdentifier(context)))
            mode = UpdatePolicy.DEFAULT
            // Sets the freshness window that isExpired checks after a run that records the update
            // time.
            minTimeout = 240L
            network = TextUtils2()
            endpoint = ""
            fallbackEndpoint = ""
            trackerAppId = ""
            logger = this@DefaultOneCacheLogicTest.logger
        }.build()
        // This one object is the shared event sink. The three storages, the loader, the
        // coordinator, ConfigState, PipelineRunner and ConfigFetcher all receive it.
        val events = config.storage
        // Both file storages share this single lazy directory under filesDir, so separate logic()
        // calls in one test use the same files.
        val cacheDir = lazy { File(context.filesDir, "omicron") }
        val parser = JsonParser(logger)
        // This single UpdateChecker goes to ConfigState, ConnectivityUpdater and
        // DefaultOneCacheLogic, so all three read the same record of stored data and update time.
        val updateChecker = UpdateChecker(
            JsonFileStorage(cacheDir, events, parser, logger),
            FileCacheStorage(cacheDir, events, logger),
            TrackerIdStorage(config.trackerAppId, parser, logger, events),
            logger,
        )
        // The same loader instance is passed as both of DataCoordinator's first two arguments.
        val loader = LocalConfigurationLoader(ConfigParser(parser, logger), logger, Dispatchers.IO, events)
        val coordinator = DataCoordinator(loader, loader, Dispatchers.IO, logger, events, emptyList())
        val configState = ConfigState(updateChecker, events)
        // The primary and fallback sources both read through the one loader and report through the
        // same coordinator, each with its own result handler.
        val pipeline = LoadPipeline(
            configState,
            RetryingSource(LoaderSource(loader, config.endpoint), 0, EndpointResultHandler(coordinator, config.endpoint), Dispatchers.IO),
            RetryingSource(LoaderSource(loader, config.fallbackEndpoint), 0, FallbackResultHandler(coordinator, config.fallbackEndpoint), Dispatchers.IO),
            emptyList(),
            logger,
        )
        val timetable = ConnectivityUpdater(context, logger, config.network, updateChecker)
        // All three methods do nothing, so no background work is scheduled or cancelled; the tests
        // play the worker by calling retrieveAccounts themselves.
        val noWork = object : WorkExecutor {
            override fun schedule(minTimeout: Long, updateExisting: Boolean) = Unit
            override fun scheduleOnce(minTimeout: Long, expired: Boolean) = Unit
            override fun cancel() = Unit
        }
        // The runner wraps the same pipeline and configState built above, so state the pipeline
        // changes is what the logic reads.
        return DefaultOneCacheLogic(
            PipelineRunner(pipeline, events), configState, noWork, updateChecker, timetable,
            ConfigFetcher(config.memoryCache, parser, events, logger), Dispatchers.IO, dataId, config,
        )
    }

    @Test
    fun syncFetchesStoresAndPublishesTheConfigThenHeldVersionIsNotModified() {
        val first = logic()
        // Nothing is stored yet in this test's files directory, so the data starts out due.
        assertTrue(first.isExpired(null))
        assertEquals(UpdateTask.Result.SUCCESS, first.retrieveAccounts())
        // statusFlow holds the merged values published by the successful run; code is the version
        // that was received.
        val published = first.statusFlow.value
        assertEquals(true, published.getBoolean("featureRuStoreSelfUpdateV3Enabled"))
        assertEquals(1, published.code)

        // A new start reads the stored config before any request.
        val second = logic()
        assertEquals(true, second.createEmptyData(null).getBoolean("featureRuStoreSelfUpdateV3Enabled"))

        // The next run's request carries version 1, which the server answers 304: success, and
        // only that records the update time, so the config is fresh for minTimeout.
        assertTrue(second.isExpired(null))
        assertEquals(UpdateTask.Result.SUCCESS, second.retrieveAccounts())
        assertFalse(second.isExpired(null))
        // A run while the data is still fresh also reports SUCCESS.
        assertEquals(UpdateTask.Result.SUCCESS, second.retrieveAccounts())
    }

    @Test
    fun failedRequestLeavesTheConfigDue() {
        val subject = logic()
        // Stopping the backend before the first run makes the request fail.
        backend.stop()
        assertEquals(UpdateTask.Result.FAIL, subject.retrieveAccounts())
        assertTrue(subject.isExpired(null))
        // The published code stays 0 because the failed run published nothing.
        assertEquals(0, subject.statusFlow.value.code)
    }
}
