/*
 * Keeps one instance per app id and wires a full configuration-loading stack for it. getOrCreate
 * returns the shared instance, and initialize builds parsers, loaders, storages, collectors, work
 * executors, retrying sources and a load pipeline from an OmicronConfig. It then picks an
 * AbstractLogic subclass by update policy ordinal, starts it under that logic's own write lock and
 * registers a ConfigValuesProvider under the tracker id. getLogic reads the chosen logic through a
 * StampedLock optimistic read, and getLogger falls back to a DefaultErrorHandler whenever no logic
 * is reachable.
 */
package app.config5;

import android.net.Uri;
import android.util.Log;

import app.provider2.DependencyFactory;
import app.provider2.ProviderFactory;


import app.analytics.AppInfoCollector;
import collectors.DeviceInfoCollector;
import app.analytics.SessionCountCollector;

import app.config.events.ConfigEvents;

import coordination.ConfigState;
import coordination.LoadPipeline;
import coordination.PipelineRunner;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import app.cache.work.UpdateScheduler;
import app.cache.work.WorkExecutor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.StampedLock;
import java.util.function.Function;

import json.JsonParser;

import app.config.loader.AssetsConfigurationLoader;
import app.config.loader.LocalConfigurationLoader;

import app.errorhandling.DefaultErrorHandler;
import logging.Logger2;

import app.cache.logic.AbstractLogic;
import app.cache.logic.DefaultOneCacheLogic;
import app.cache.logic.MultiAccountCacheLogic;
import app.cache.logic.NoCacheLogic;
import app.cache.logic.ScheduledUpdateLogic;
import app.cache.logic.StartInitContinuationKt;
import app.cache.logic.WaitForActualLogic;


import app.timetable.TextUtils2;


import parsing.ConfigParser;

import processing.DataCoordinator;
import processing.EndpointResultHandler;
import processing.FallbackResultHandler;
import processing.ProviderResultHandler;

import app.auth.factories.LazyProvider;

import registry.ProviderRegistry;

import ru.pelraro.omicron.DefaultWorkManagerExecutor;
import ru.pelraro.omicron.MultiAccountWorkManagerExecutor;
import ru.vk.store.lib.network.host.BaseUrlSetting;
import ru.vk.store.tv.app.presentation.App;

import sources.LoaderSource;
import sources.ProviderSource;
import sources.RetryingSource;

import storage.file.FileCacheStorage;
import storage.JsonFileStorage;
import storage.TrackerIdStorage;
import storage.file.UpdateChecker;

import app.captcha.dialogs.UrlOpenTask;


import app.util.FutureUtils;

import work.ConfigFetcher;
import work.ConnectivityUpdater;

public final class Omicron {
    /**
     * One Omicron per app id; computeIfAbsent in getOrCreate runs the factory at most once per
     * key, so concurrent callers share the same instance.
     */
    public static final ConcurrentHashMap<String, Omicron> instances = new ConcurrentHashMap<>();
    public final String appId;
    /**
     * Set by initialize to hold the app together with the DataId; null until then.
     */
    public AppContextHolder client;
    /**
     * Null until initialize assigns it; once set, later initialize calls return at once and
     * getLogger can reach the configured logger.
     */
    public AbstractLogic logic;
    /**
     * Used by getLogic for its optimistic read and its fallback shared read lock.
     */
    public final StampedLock lock;

    public Omicron(String appId) {
        this.appId = appId;
        this.lock = new StampedLock();
    }

    /**
     * Returns the stored instance for appId or creates an uninitialized one; getLogic on a fresh
     * instance returns null until initialize has run.
     */
    public static Omicron getOrCreate(String appId) {
        return instances.computeIfAbsent(appId, new Function<String, Omicron>() {
            @Override // java.util.function.Function
            public final Omicron apply(String key) {
                return new Omicron(key);
            }
        });
    }

    // Optimistic read; falls back to a read lock if a write happened in between.
    public final AbstractLogic getLogic() {
        StampedLock stampedLock = this.lock;
        long stamp = stampedLock.tryOptimisticRead();
        // Read before validation on purpose: this copy is returned only if no write lock was
        // granted since the stamp, otherwise the field is read again under a shared read lock.
        AbstractLogic abstractLogic = this.logic;
        if (!stampedLock.validate(stamp)) {
            long readStamp = stampedLock.readLock();
            try {
                return this.logic;
            } finally {
                stampedLock.unlockRead(readStamp);
            }
        }
        return abstractLogic;
    }

    /**
     * Builds the whole loading stack from omicronConfig, selects and starts one AbstractLogic,
     * then registers a values provider keyed by myTrackerAppId. Order matters: logic is assigned
     * before it is started, and the provider is registered last.
     */
    public final void initialize(App app, OmicronConfig omicronConfig, String myTrackerAppId) {
        if (this.logic != null) {
            return;
        }
        boolean loggingEnabled = omicronConfig.loggingEnabled;
        ArrayList excludedKeys = omicronConfig.excludedKeys;
        UpdatePolicy updatePolicy = omicronConfig.mode;
        ArrayList handlers = omicronConfig.handlers;
        ConfigEvents configEvents = omicronConfig.storage;
        Logger2 logger = omicronConfig.logger;
        // Every policy except CACHE_ONLY needs myTrackerAppId to parse as a number, otherwise
        // IllegalArgumentException, thrown before anything is set up.
        if (!updatePolicy.equals(UpdatePolicy.CACHE_ONLY) && StringsKt.toLongOrNull(myTrackerAppId) == null) {
            String message = "Failed to init with " + myTrackerAppId +
                    " myTrackerAppId, use Omicron.init(Context, OmicronConfig, String) to provide valid MyTracker app id";
            throw new IllegalArgumentException(message);
        }
        String appId = this.appId;
        Intrinsics.checkNotNullParameter(appId, "appId");
        // The fixed https config URL, passed through BaseUrlSetting.of, is paired with appId in
        // the DataId that the client and every logic class receive.
        String url = BaseUrlSetting.of(new Uri.Builder().scheme("https").authority("config.example").path("api/v1/omicron/get").toString());
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        DataId dataId = new DataId(url, appId);
        this.client = new AppContextHolder(app, dataId);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(excludedKeys, "jsonTransformerExcludedKeys");
        // The file and JSON storages share this one lazy cache provider, so it is built once, on
        // first access, rather than during initialize.
        Lazy cacheLazy = LazyKt.lazy(() -> new LazyProvider(3, this).invoke());
        JsonParser jsonParser = new JsonParser(logger);
        ConfigParser configParser = new ConfigParser(jsonParser, logger);
        AssetsConfigurationLoader assetsConfigurationLoader = new AssetsConfigurationLoader(app, configParser, omicronConfig.logger, omicronConfig.storage, ioDispatcher);
        LocalConfigurationLoader localConfigurationLoader = new LocalConfigurationLoader(configParser, logger, ioDispatcher, configEvents);
        FileCacheStorage fileCacheStorage = new FileCacheStorage(cacheLazy, configEvents, logger);
        JsonFileStorage jsonFileStorage = new JsonFileStorage(cacheLazy, configEvents, new JsonParser(logger), logger);
        TrackerIdStorage trackerIdStorage = new TrackerIdStorage(omicronConfig.trackerAppId, new JsonParser(logger), logger, configEvents);
        UpdateChecker updateChecker = new UpdateChecker(jsonFileStorage, fileCacheStorage, trackerIdStorage, logger);
        ConfigFetcher configFetcher = new ConfigFetcher(omicronConfig.memoryCache, new JsonParser(logger), configEvents, logger);
        // Both factories sit behind lazies handed to SessionCounter, so neither provides anything
        // until first accessed.
        Lazy providerLazy = LazyKt.lazy(() -> new ProviderFactory(3, app).provide());
        Lazy dependencyLazy = LazyKt.lazy(() -> new DependencyFactory(5, app).provide());
        SessionCounter sessionCounter = new SessionCounter(providerLazy, dependencyLazy, logger, ioDispatcher);
        // Appends to the list omicronConfig holds, not a copy, so the three collectors become part
        // of omicronConfig.handlers itself.
        handlers.add(new DeviceInfoCollector(app, logger));
        handlers.add(new AppInfoCollector(app, logger));
        handlers.add(new SessionCountCollector(sessionCounter));
        DefaultWorkManagerExecutor defaultExecutor = new DefaultWorkManagerExecutor(app, appId, configEvents, loggingEnabled);
        MultiAccountWorkManagerExecutor multiAccountExecutor = new MultiAccountWorkManagerExecutor(app, appId, configEvents, loggingEnabled);
        // Executor by policy ordinal: 2 and 4 take the default WorkManager executor, 3 takes the
        // multi-account one, and every other ordinal gets none; for example, ordinal 3 gives
        // multiAccountExecutor.
        int ordinal = updatePolicy.ordinal();
        Object activeExecutor;
        if (ordinal != 2) {
            if (ordinal == 3) {
                activeExecutor = multiAccountExecutor;
            } else if (ordinal != 4) {
                activeExecutor = null;
            } else {
                activeExecutor = defaultExecutor;
            }
        } else {
            activeExecutor = defaultExecutor;
        }
        // Executors the selected mode does not use are handed to a background job
        ArrayList unusedExecutors = new ArrayList();
        // Each executor not chosen goes into the list; with no active executor both do, and for
        // ordinal 3 only defaultExecutor does.
        if (activeExecutor == null || !activeExecutor.equals(defaultExecutor)) {
            unusedExecutors.add(defaultExecutor);
        }
        if (activeExecutor == null || !activeExecutor.equals(multiAccountExecutor)) {
            unusedExecutors.add(multiAccountExecutor);
        }
        UrlOpenTask executorsTask = new UrlOpenTask(unusedExecutors);
        FutureUtils.launchFuture(CoroutineScopeKt.CoroutineScope(ioDispatcher), (scope, continuation) -> {
            executorsTask.run();
            return Unit.INSTANCE;
        });
        TextUtils2 network = omicronConfig.network;
        ConnectivityUpdater connectivityUpdater = new ConnectivityUpdater(app, logger, network, updateChecker);
        ConfigState configState = new ConfigState(updateChecker, configEvents);
        Logger2 coordinatorLogger = omicronConfig.logger;
        ConfigEvents coordinatorEvents = omicronConfig.storage;
        DataCoordinator dataCoordinator = new DataCoordinator(localConfigurationLoader, assetsConfigurationLoader, ioDispatcher, coordinatorLogger, coordinatorEvents, excludedKeys);
        // Seconds to milliseconds with rounding: 1.5 gives 1500 and 0.0004 gives 0; roundToLong
        // throws IllegalArgumentException for NaN.
        long retryDelay = MathKt.roundToLong(omicronConfig.retryDelaySeconds * 1000);
        String endpoint = omicronConfig.endpoint;
        // The main endpoint is read through the assets loader and the fallback endpoint through
        // the local loader; each is wrapped in a RetryingSource with the same delay and a handler
        // that forwards results to the shared DataCoordinator.
        LoaderSource assetsSource = new LoaderSource(assetsConfigurationLoader, endpoint);
        EndpointResultHandler endpointHandler = new EndpointResultHandler(dataCoordinator, endpoint);
        RetryingSource endpointSource = new RetryingSource(assetsSource, retryDelay, endpointHandler, ioDispatcher);
        String fallbackEndpoint = omicronConfig.fallbackEndpoint;
        LoaderSource localSource = new LoaderSource(localConfigurationLoader, fallbackEndpoint);
        FallbackResultHandler fallbackHandler = new FallbackResultHandler(dataCoordinator, fallbackEndpoint);
        RetryingSource fallbackSource = new RetryingSource(localSource, retryDelay, fallbackHandler, ioDispatcher);
        ArrayList configurationProviders = omicronConfig.configurationProviders;
        Intrinsics.checkNotNullParameter(configurationProviders, "configurationProviders");
        // For a Collection this is simply its size; the default of 10 applies only to other
        // iterables.
        int capacity = CollectionsKt.collectionSizeOrDefault(configurationProviders, 10);
        ArrayList providerSources = new ArrayList(capacity);
        // One retrying source per configured JsonSource, filtered by the coordinator's known keys
        // and run on the coordinator's dispatcher; an empty list adds none, and an element that is
        // not a JsonSource fails the cast.
        for (JsonSource jsonSource : (ArrayList<JsonSource>) configurationProviders) {
            Collection<String> knownKeys = dataCoordinator.knownKeys;
            ProviderSource providerSource = new ProviderSource(jsonSource, knownKeys);
            ProviderResultHandler providerHandler = new ProviderResultHandler(dataCoordinator);
            CoroutineDispatcher dispatcher = dataCoordinator.dispatcher;
            providerSources.add(new RetryingSource(providerSource, retryDelay, providerHandler, dispatcher));
        }
        LoadPipeline loadPipeline = new LoadPipeline(configState, endpointSource, fallbackSource, providerSources, omicronConfig.logger);
        PipelineRunner pipelineRunner = new PipelineRunner(loadPipeline, configEvents);
        // Logic by policy ordinal: 0 gives WaitForActualLogic, 1 NoCacheLogic, 3
        // MultiAccountCacheLogic, 4 ScheduledUpdateLogic and any other DefaultOneCacheLogic;
        // ordinals 2 and 4 receive defaultExecutor and 3 receives the multi-account executor.
        int modeOrdinal = updatePolicy.ordinal();
        AbstractLogic createdLogic;
        if (modeOrdinal != 0) {
            if (modeOrdinal != 1) {
                if (modeOrdinal != 3) {
                    if (modeOrdinal != 4) {
                        WorkExecutor workExecutor = (WorkExecutor) activeExecutor;
                        createdLogic = new DefaultOneCacheLogic(pipelineRunner, configState, workExecutor, updateChecker, connectivityUpdater, configFetcher, ioDispatcher, dataId, omicronConfig);
                    } else {
                        WorkExecutor workExecutor = (WorkExecutor) activeExecutor;
                        createdLogic = new ScheduledUpdateLogic(pipelineRunner, configState, workExecutor, updateChecker, configFetcher, connectivityUpdater, ioDispatcher, dataId, omicronConfig);
                    }
                } else {
                    UpdateScheduler accountExecutor = (UpdateScheduler) activeExecutor;
                    createdLogic = new MultiAccountCacheLogic(omicronConfig, dataId, updateChecker, connectivityUpdater, configState, pipelineRunner, configFetcher, accountExecutor, ioDispatcher);
                }
            } else {
                createdLogic = new NoCacheLogic(omicronConfig, dataId, updateChecker, connectivityUpdater, configState, pipelineRunner, ioDispatcher);
            }
        } else {
            createdLogic = new WaitForActualLogic(omicronConfig, dataId, updateChecker, connectivityUpdater, configState, pipelineRunner, configFetcher, ioDispatcher);
        }
        // Assigned before the start below, so getLogic already returns it while start-up work is
        // still pending.
        this.logic = createdLogic;
        LockedCleanupTask lockedCleanupTask = new LockedCleanupTask(this, sessionCounter, omicronConfig);
        StampedLock logicLock = createdLogic.lock;
        // The logic's own write lock makes checking and setting pendingFuture a single step, so
        // two starts cannot both see it null; a repeat only logs "You already called init".
        long writeStamp = logicLock.writeLock();
        try {
            if (createdLogic.pendingFuture == null) {
                // The user id is read once and used both for the expiry result passed to onInit
                // and for the launched start continuation, which also receives the session-count
                // task.
                String deviceId = createdLogic.deviceInfo.getUserId();
                createdLogic.cacheManager.onInit(createdLogic.isExpired(deviceId));
                createdLogic.pendingFuture = FutureUtils.launchFuture(CoroutineScopeKt.CoroutineScope(createdLogic.ioDispatcher), (scope, continuation) -> {
                    StartInitContinuationKt.StartInitContinuation(lockedCleanupTask, createdLogic, deviceId);
                    return Unit.INSTANCE;
                });
                // Runs after the future is launched, while the write lock is still held.
                createdLogic.onFirstInit();
            } else {
                createdLogic.logger.log("AbstractLogic", "You already called init");
            }
        } finally {
            // Released in finally so that a failure in onInit or in the launch does not leave the
            // lock held.
            logicLock.unlockWrite(writeStamp);
        }
        ConfigValuesProvider valuesProvider = new ConfigValuesProvider(this);
        // Registered last, after logic is set, so the provider's getValues can reach
        // logic.statusFlow.
        ProviderRegistry.providers.put(myTrackerAppId, valuesProvider);
    }

    /**
     * Returns the logger from the initialized logic's config, or a new DefaultErrorHandler when
     * the app id is unknown or not yet initialized; a NullPointerException along the way is logged
     * with Log.e and gets the same fallback.
     */
    public static Logger2 getLogger(String appId) {
        Omicron omicron = instances.get(appId);
        try {
            if (omicron != null) {
                AbstractLogic logic = omicron.getLogic();
                if (logic != null) {
                    return logic.config.logger;
                }
            }
            return new DefaultErrorHandler();
        } catch (NullPointerException e) {
            Log.e("Omicron", "Failed to get logger for ".concat(appId), e);
            return new DefaultErrorHandler();
        }
    }
}
