/*
 * Wires the app-wide object graph by hand. The constructor stores the modules it is given, then
 * wraps a SwitchingProvider for each binding id in DoubleCheck.provider, so each wrapped binding
 * is built at most once, on its first get(). SwitchingProvider.get() builds a binding by id and
 * pulls its dependencies through the other providers and the create* methods, so one get() can
 * build a long chain. The kotlin.Lazy fields hold parts whose backing file may be opened only
 * once, while most create* methods make a new object per call. configure hands App its fields, a
 * feature map and a worker factory built on the same providers.
 */
package app.di3;

import analytics.AnalyticsSenderHolder;
import analytics.events.AnalyticsReporter;
import analytics.events.AnalyticsStateManager;
import analytics.events.EventSender;
import analytics2.AppDependencies;
import android.app.Application;
import android.content.Context;
import app.analytics3.AnalyticsConfigHolder;
import app.analytics3.AnalyticsEventDispatcher;
import app.appinfo.AppInfoProvider;
import app.auth.factories.RemoteConfigHolder;
import app.auth2.SecretStore;
import app.components.AppServices;
import app.context.ApplicationHolder;
import app.contract.ComponentContract;
import app.device.info.DeviceModule;
import app.di.DeviceInfoModule;
import app.di.FeatureToggleModule;
import app.di.LocalStoreModule;
import app.di.ReportStoreModule;
import app.di.TracerModule;
import app.di.storeapp.StoreAppModule;
import app.eventqueue.EventQueue;
import app.factory.StoreAppInstallComponent;
import app.feature.AppFeatures;
import app.feature.factory.FeatureFactory;
import app.flow.source.ItemFlowSource;
import app.install.data.InstallStateProvider;
import app.install.paths.InstalledAppsSource;
import app.install.presentation.InstallDialogsComponent;
import app.installer.InstallerModule;
import app.lanvevex.LanveVexModule;
import app.lifecycle2.AppLifecycleHolder;
import app.localization.LocalizationComponent;
import app.menu.installedapp.MenuFeatureDependencies;
import app.network2.NetworkDependencies;
import app.rustore.api.SearchTvFeature;
import app.rustore.update2.UpdateDependencies;
import app.screen.ScreenComponentImpl;
import app.status.LanveVexDeps;
import app.tracking.TrackerProvider;
import app.update.FeatureToggleComponents;
import app.util.StoreModuleHelper;
import app.work.FeatureLocator;
import coroutines.CoroutineDispatchers;
import deeplinkanalytics.DeeplinkAnalytics;
import gardevex.AppComponents;
import installedapp.InstalledAppDependencies;
import kotlinx.coroutines.Dispatchers;
import logging2.ChannelLogTree;
import managers.Router;
import messages.MessageFeature;
import net.eldatra.PageFetcher;
import recommendation.RecommendationStateFactory;
import ru.vk.store.tv.app.presentation.App;
import app.storeapp.StoreAppFeature;
import app.status.api.LanveVexBaseComponent;
import ui.snackbar.SnackbarMessage;
import workconfig.WorkerConfig;

/**
 * The application-wide component (written by hand in MainComponent's style): holds the modules
 * StoreApplication builds, the app-scoped bindings (each wrapped in DoubleCheck.provider, so each is built
 * once), the app features that MainComponent registers in its FeatureLocator, and writes App's
 * injected fields.
 *
 * WORK IN PROGRESS: still listed in build/excluded; the cases that throw
 * UnsupportedOperationException name the component whose constructor still reaches classes no
 * file declares.
 */
public final class AppComponent extends BaseComponent {
    /**
     * The same object as this; a(...) passes it to each new MainComponent as its parent component.
     */
    public final AppComponent thisComponent = this;

    /**
     * The modules exactly as the constructor received them. Within this class only
     * deviceInfoModule, deviceBindingsModule, featureToggleModule and resourcesModule are read, as
     * arguments of module functions in SwitchingProvider; the rest are only stored.
     */
    public final bindings.NetworkConfigModule networkConfigModule;
    public final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;
    public final modules.DeviceInfoModule deviceInfoModule;
    public final modules.AnyBinder anyBinder;
    public final bindings.IntentDeepLinkParser intentDeepLinkParser;
    public final bindings.FeatureToggleModule featureToggleModule;
    public final modules.WidgetIntentFactory widgetIntentFactory;
    public final popups.PopupIntentFactory popupIntentFactory;
    public final modules.HttpPingFactory httpPingFactory;
    public final bindings.ShortcutIntentFactory shortcutIntentFactory;
    public final modules.SessionStateModule sessionStateModule;
    public final bindings.NetworkEntryModule networkEntryModule;
    public final modules.ConnectivityTransportModule connectivityTransportModule;
    public final storage.StorageInfoModule storageInfoModule;
    public final bindings.RetryDecisionModule retryDecisionModule;
    public final bindings.WidgetBroadcastFactory widgetBroadcastFactory;
    public final modules.LazyInitModule lazyInitModule;
    public final app.util.SerializationUtils serializationUtils;
    public final modules.HttpHeadersModule httpHeadersModule;
    public final modules.FileManifestLoaderModule fileManifestLoaderModule;
    public final modules.ResourcesModule resourcesModule;
    public final modules.InputHashingModule inputHashingModule;
    public final common.ResponseParsingModule responseParsingModule;
    public final common.CommonBindingsModule commonBindingsModule;
    public final modules.MapCacheModule mapCacheModule;
    public final modules.PreferencesModule preferencesModule;
    public final modules.ImageRequestFactory imageRequestFactory;
    public final modules.AnyBinder anyBinder2;
    public final common.NavigationInjectorModule navigationInjectorModule;
    public final modules.ParserModule parserModule;
    public final modules.WidgetIntentFactory widgetIntentFactory2;
    public final modules.HttpPingFactory httpPingFactory2;
    public final modules.SessionStateModule sessionStateModule2;
    public final bindings.ParamParserModule paramParserModule;
    public final modules.ShortcutAttributesParser shortcutAttributesParser;
    public final common.SyncModule syncModule;
    public final modules.CacheModule cacheModule;
    public final modules.SyncResolverModule syncResolverModule;
    public final modules.HttpUrlLoaderModule httpUrlLoaderModule;
    public final modules.NetworkPingFactory networkPingFactory;
    public final modules.DeviceFactoryModule deviceFactoryModule;
    public final modules.SceneModule sceneModule;
    public final modules.NetworkResponseParsing networkResponseParsing;
    public final flows.FlowManagerModule flowManagerModule;
    /**
     * Holds the constructor's storeModule argument. The field named storeModule further down is a
     * separate StoreModuleHelper, and that helper, not this module, is what cases 5 and 8 pass on
     * as c.storeModule.
     */
    public final modules.StoreModule storeModuleMarker;
    public final files.NetworkFilesModule networkFilesModule;
    public final versions.IntentVersionModule intentVersionModule;
    public final modules.MapCacheBindingsModule mapCacheBindingsModule;
    public final modules.UidFactory uidFactory;
    public final modules.RouteConfigFactory routeConfigFactory;
    public final modules.DeviceBindingsModule deviceBindingsModule;
    public final modules.ImageDecoderModule imageDecoderModule;
    public final modules.SurfaceControlModule surfaceControlModule;
    public final modules.CatalogModule catalogModule;
    public final modules.SearchModule searchModule;
    public final modules.ShopModule shopModule;
    public final modules.SettingsModule settingsModule;
    public final modules.UpdatesModule updatesModule;
    public final modules.VendorModule vendorModule;
    public final modules.SessionModule sessionModule;

    // ---- app-scoped bindings (each built once; SwitchingProvider ids in declaration order) ----
    public final dagger.internal.Provider<AppLifecycleHolder> appLifecycleProvider;
    /**
     * Both event queues are app-scoped: the UninstallFeature entry of the feature map receives
     * these same two instances each time it builds a feature.
     */
    public final dagger.internal.Provider<EventQueue<Object>> appEventQueueProvider;
    public final dagger.internal.Provider<EventQueue<SnackbarMessage>> snackbarQueueProvider;
    /**
     * Holds the DeviceModule of case 3, not a DeviceInfoProvider; callers reach the device info
     * through its getDeviceInfoProvider(), which returns that module's one lazily built provider.
     */
    public final dagger.internal.Provider<DeviceModule> deviceInfoProvider;
    public final dagger.internal.Provider<AppDependencies> tracerProvider;
    public final dagger.internal.Provider<SecretStore> coreLibProvider;
    public final dagger.internal.Provider<CoroutineDispatchers> dispatchersProvider;
    public final dagger.internal.Provider<AppInfoProvider> appInfoProvider;
    public final dagger.internal.Provider<FeatureToggleComponents> featureToggleProvider;
    public final dagger.internal.Provider<RemoteConfigHolder> sessionLibProvider;
    public final dagger.internal.Provider<AnalyticsConfigHolder> analyticsFeatureProvider;
    public final dagger.internal.Provider<AnalyticsStateManager> analyticsStateProvider;
    public final dagger.internal.Provider<AnalyticsReporter> analyticsSenderProvider;
    /**
     * Typed Object, but case 13 stores an AnalyticsSenderHolder over the reporter of case 12 in
     * it; the feature map serves it under AnalyticsSenderHolder through
     * installNotificationFactory.
     */
    public final dagger.internal.Provider<Object> installNotificationProvider;
    public final dagger.internal.Provider<LocalizationComponent> languageProvider;
    public final dagger.internal.Provider<ApplicationHolder> fileStorageProvider;
    public final dagger.internal.Provider<ChannelLogTree> logTreeProvider;
    public final dagger.internal.Provider<AppComponents> storageFeatureProvider;
    public final dagger.internal.Provider<WorkerConfig> workerConfigProvider;
    public final dagger.internal.Provider<FeatureFactory> hostFeatureProvider;
    public final dagger.internal.Provider<InstallerModule> installerFacadeProvider;
    public final dagger.internal.Provider<StoreAppFeature> storeAppProvider;
    public final dagger.internal.Provider<StoreAppInstallComponent> storeAppImplProvider;
    public final dagger.internal.Provider<ComponentContract> pushDispatchProvider;
    public final dagger.internal.Provider<LanveVexDeps> sessionProvider;
    public final dagger.internal.Provider<MenuFeatureDependencies> storeAppFeatureProvider;
    public final dagger.internal.Provider<InstalledAppDependencies> paymentProvider;
    public final dagger.internal.Provider<AppFeatures> installedAppProvider;
    public final dagger.internal.Provider<MessageFeature> appFeatureProvider;
    /**
     * Typed Object; case 29 builds an UpdateDependencies in it, and getAutoUpdateFeature casts it
     * back, so whatever case 29 returns must stay an UpdateDependencies for that cast to hold.
     */
    public final dagger.internal.Provider<Object> deferredProvider;
    /**
     * UpdateDependencies receives this wrapper itself, not its value; case 30 fills it from the
     * updates screen only when someone first calls get().
     */
    public final dagger.internal.Provider<app.flow.source.ItemFlowSource> storeStatusFlowFactory;
    public final dagger.internal.Provider<SearchTvFeature> cartProvider;
    public final dagger.internal.Provider<LanveVexBaseComponent> storeAppLibProvider;
    public final dagger.internal.Provider<LanveVexModule> appLauncherProvider;
    public final dagger.internal.Provider<StoreAppModule> accountProvider;
    public final dagger.internal.Provider<InstallDialogsComponent> installSessionProvider;
    /** MainRouteProvider's name for the store-app feature. */
    public final dagger.internal.Provider<StoreAppFeature> statusProvider;
    public final dagger.internal.Provider<ScreenComponentImpl> updatesScreenProvider;
    public final dagger.internal.Provider<RecommendationStateFactory> appSyncProvider;
    public final dagger.internal.Provider<NetworkDependencies> catalogProvider;
    public final dagger.internal.Provider<InstalledAppsSource> ratingRepoProvider;
    public final dagger.internal.Provider<InstallStateProvider> storeAppRepoProvider;
    public final dagger.internal.Provider<PageFetcher> paymentLibProvider;
    public final dagger.internal.Provider<AppServices> appServicesProvider;
    public final dagger.internal.Provider<AppInitializers> appInitializersProvider;
    public final dagger.internal.Provider<tracing.TracerLib> tracerLibProvider;
    public final dagger.internal.Provider<coil.ImageLoader> imageLoaderProvider;
    /**
     * Typed as the schedule applier, it holds the WorkManager provider that case 80 builds; the
     * installer, the feature builds and several create* methods all read this one instance.
     */
    public final dagger.internal.Provider<app.schedule.ScheduleApplier> scheduleProvider;
    public final dagger.internal.Provider<app.install.allowance.InstallAllowanceFactory> installAllowanceProvider;
    public final dagger.internal.Provider<notificationgroup.NotificationGroupLib> notificationGroupProvider;
    public final dagger.internal.Provider<app.config.ObservableFlagProviderSubscription> flagSubscriptionProvider;
    public final dagger.internal.Provider<AppBuildInfo> buildInfoProvider;
    /** The app-scoped state map the features keep their in-memory states in. */
    public final dagger.internal.Provider<app.state6.ConcurrentStateMap> stateMapProvider;

    // ---- the app features MainComponent.createAnalyticsSettings registers (key class in the comment) ----
    public final dagger.internal.Provider notificationSettingsFactory; // app.featureapi.ScopedFeatureApi
    /**
     * Raw providers, one per feature key of createFeatureLocator. Ten of them are only other names
     * for wrappers above, as the constructor shows, so a lookup under those keys hands out the
     * app-scoped instance rather than a new one.
     */
    public final dagger.internal.Provider downloadFeatureFactory; // dependencies.HelpDependencies
    public final dagger.internal.Provider installNotificationFactory; // analytics.AnalyticsSenderHolder
    public final dagger.internal.Provider storeAppServiceFactory; // storage.StorageHolder
    public final dagger.internal.Provider updatesNotificationFactory; // messages.MessageFeature
    public final dagger.internal.Provider updateFeatureFactory; // app.components.AppServices
    public final dagger.internal.Provider inAppStubFactory; // app.featureapi2.ComponentApi
    public final dagger.internal.Provider installSyncFactory; // app.config4.AppComponent
    public final dagger.internal.Provider ratingFactory; // installinteraction.StatusFeature
    public final dagger.internal.Provider adsFactory; // cache.disk.api.CacheHandle
    public final dagger.internal.Provider recentlyUpdatedFactory; // app.menu.installedapp.MenuFeatureDependencies
    public final dagger.internal.Provider searchFactory; // menu.MenuFeature
    public final dagger.internal.Provider storeAppAnalyticsProvider; // app.installer.InstallerModule
    public final dagger.internal.Provider networkFactory; // app.files.FileSource
    public final dagger.internal.Provider pushFactory; // search.SearchFeature
    public final dagger.internal.Provider feedFactory; // app.settings.contract.SettingsDependencies
    public final dagger.internal.Provider inAppFactory; // notification.NotificationFeature
    public final dagger.internal.Provider pushDispatchFactory; // app.contract.ComponentContract
    public final dagger.internal.Provider pushTokenFactory; // push.PushTokenFeature
    public final dagger.internal.Provider tvNotificationFactory; // screen.scope.ScreenScope
    public final dagger.internal.Provider tvMenuProvider; // screenfeature.ScreenFeature
    public final dagger.internal.Provider tvMenuFactory; // screensettings.ScreenSettings
    public final dagger.internal.Provider notificationsViewFactory; // featureholder.FeatureHolder
    public final dagger.internal.Provider playbackFactory; // appsettings.AnalyticsHolder
    public final dagger.internal.Provider searchHistoryFactory; // app.tv.core.Protocol
    public final dagger.internal.Provider storeAppFactory; // app.storeapp.StoreAppFeature
    public final dagger.internal.Provider weatherFactory; // app.base.ApiBase
    public final dagger.internal.Provider accountFactory; // app.contracts2.SearchFeatureContract
    public final dagger.internal.Provider passwordFactory; // app.source.NoticeSource
    public final dagger.internal.Provider storeAppLibFactory; // app.status.api.LanveVexBaseComponent
    public final dagger.internal.Provider appSubscriptionFactory; // subscriptions.FeatureApi
    public final dagger.internal.Provider cartItemFactory; // app.di2.AppComponent
    public final dagger.internal.Provider bookmarkFactory; // app.scope.AppScope

    /** The store module under the name MainComponent case 14 reads (app.util.StoreModuleHelper, a marker too). */
    public final StoreModuleHelper storeModule = new StoreModuleHelper();

    /** The application, as MainComponent reads it (applicationHolder.application). */
    public final ApplicationHolder applicationHolder;

    /**
     * Java runs the field initializers, storeModule and the kotlin.Lazy fields, before this body,
     * so the lazies exist before any provider field is set. Their lambdas read providers only when
     * first evaluated, which has to happen after this constructor returns; evaluated earlier they
     * would find null fields.
     */
    public AppComponent(bindings.NetworkConfigModule networkConfigModule, dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule, modules.DeviceInfoModule deviceInfoModule, modules.AnyBinder anyBinder, bindings.IntentDeepLinkParser intentDeepLinkParser, bindings.FeatureToggleModule featureToggleModule, modules.WidgetIntentFactory widgetIntentFactory, popups.PopupIntentFactory popupIntentFactory, modules.HttpPingFactory httpPingFactory, bindings.ShortcutIntentFactory shortcutIntentFactory, modules.SessionStateModule sessionStateModule, bindings.NetworkEntryModule networkEntryModule, modules.ConnectivityTransportModule connectivityTransportModule, storage.StorageInfoModule storageInfoModule, bindings.RetryDecisionModule retryDecisionModule, bindings.WidgetBroadcastFactory widgetBroadcastFactory, modules.LazyInitModule lazyInitModule, app.util.SerializationUtils serializationUtils, modules.HttpHeadersModule httpHeadersModule, modules.FileManifestLoaderModule fileManifestLoaderModule, modules.ResourcesModule resourcesModule, modules.InputHashingModule inputHashingModule, common.ResponseParsingModule responseParsingModule, common.CommonBindingsModule commonBindingsModule, modules.MapCacheModule mapCacheModule, modules.PreferencesModule preferencesModule, modules.ImageRequestFactory imageRequestFactory, modules.AnyBinder anyBinder2, common.NavigationInjectorModule navigationInjectorModule, modules.ParserModule parserModule, modules.WidgetIntentFactory widgetIntentFactory2, modules.HttpPingFactory httpPingFactory2, modules.SessionStateModule sessionStateModule2, bindings.ParamParserModule paramParserModule, modules.ShortcutAttributesParser shortcutAttributesParser, common.SyncModule syncModule, modules.CacheModule cacheModule, modules.SyncResolverModule syncResolverModule, modules.HttpUrlLoaderModule httpUrlLoaderModule, modules.NetworkPingFactory networkPingFactory, modules.DeviceFactoryModule deviceFactoryModule, modules.SceneModule sceneModule, modules.NetworkResponseParsing networkResponseParsing, flows.FlowManagerModule flowManagerModule, modules.StoreModule storeModule, files.NetworkFilesModule networkFilesModule, versions.IntentVersionModule intentVersionModule, modules.MapCacheBindingsModule mapCacheBindingsModule, modules.UidFactory uidFactory, modules.RouteConfigFactory routeConfigFactory, modules.DeviceBindingsModule deviceBindingsModule, modules.ImageDecoderModule imageDecoderModule, modules.SurfaceControlModule surfaceControlModule, modules.CatalogModule catalogModule, modules.SearchModule searchModule, modules.ShopModule shopModule, modules.SettingsModule settingsModule, modules.UpdatesModule updatesModule, modules.VendorModule vendorModule, modules.SessionModule sessionModule) {
        this.networkConfigModule = networkConfigModule;
        this.applicationContextModule = applicationContextModule;
        this.deviceInfoModule = deviceInfoModule;
        this.anyBinder = anyBinder;
        this.intentDeepLinkParser = intentDeepLinkParser;
        this.featureToggleModule = featureToggleModule;
        this.widgetIntentFactory = widgetIntentFactory;
        this.popupIntentFactory = popupIntentFactory;
        this.httpPingFactory = httpPingFactory;
        this.shortcutIntentFactory = shortcutIntentFactory;
        this.sessionStateModule = sessionStateModule;
        this.networkEntryModule = networkEntryModule;
        this.connectivityTransportModule = connectivityTransportModule;
        this.storageInfoModule = storageInfoModule;
        this.retryDecisionModule = retryDecisionModule;
        this.widgetBroadcastFactory = widgetBroadcastFactory;
        this.lazyInitModule = lazyInitModule;
        this.serializationUtils = serializationUtils;
        this.httpHeadersModule = httpHeadersModule;
        this.fileManifestLoaderModule = fileManifestLoaderModule;
        this.resourcesModule = resourcesModule;
        this.inputHashingModule = inputHashingModule;
        this.responseParsingModule = responseParsingModule;
        this.commonBindingsModule = commonBindingsModule;
        this.mapCacheModule = mapCacheModule;
        this.preferencesModule = preferencesModule;
        this.imageRequestFactory = imageRequestFactory;
        this.anyBinder2 = anyBinder2;
        this.navigationInjectorModule = navigationInjectorModule;
        this.parserModule = parserModule;
        this.widgetIntentFactory2 = widgetIntentFactory2;
        this.httpPingFactory2 = httpPingFactory2;
        this.sessionStateModule2 = sessionStateModule2;
        this.paramParserModule = paramParserModule;
        this.shortcutAttributesParser = shortcutAttributesParser;
        this.syncModule = syncModule;
        this.cacheModule = cacheModule;
        this.syncResolverModule = syncResolverModule;
        this.httpUrlLoaderModule = httpUrlLoaderModule;
        this.networkPingFactory = networkPingFactory;
        this.deviceFactoryModule = deviceFactoryModule;
        this.sceneModule = sceneModule;
        this.networkResponseParsing = networkResponseParsing;
        this.flowManagerModule = flowManagerModule;
        // The parameter storeModule goes to storeModuleMarker, because the field named storeModule
        // already holds the StoreModuleHelper made by its initializer.
        this.storeModuleMarker = storeModule;
        this.networkFilesModule = networkFilesModule;
        this.intentVersionModule = intentVersionModule;
        this.mapCacheBindingsModule = mapCacheBindingsModule;
        this.uidFactory = uidFactory;
        this.routeConfigFactory = routeConfigFactory;
        this.deviceBindingsModule = deviceBindingsModule;
        this.imageDecoderModule = imageDecoderModule;
        this.surfaceControlModule = surfaceControlModule;
        this.catalogModule = catalogModule;
        this.searchModule = searchModule;
        this.shopModule = shopModule;
        this.settingsModule = settingsModule;
        this.updatesModule = updatesModule;
        this.vendorModule = vendorModule;
        this.sessionModule = sessionModule;
        // The application is read once here from ApplicationContextModule; application() then
        // returns this same instance to every binding and create* method.
        this.applicationHolder = new ApplicationHolder(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
        // Each binding id gets one DoubleCheck wrapper: the first get() runs
        // SwitchingProvider.get() under the wrapper's lock and stores the result, and later calls
        // return it. Since building waits for that first get(), a binding may read providers
        // assigned further down, such as case 7 reading dispatchersProvider.
        this.appLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppLifecycleHolder>(this, 0));
        this.appEventQueueProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<EventQueue<Object>>(this, 1));
        this.snackbarQueueProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<EventQueue<SnackbarMessage>>(this, 2));
        this.deviceInfoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DeviceModule>(this, 3));
        this.tracerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppDependencies>(this, 4));
        this.coreLibProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SecretStore>(this, 5));
        this.dispatchersProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CoroutineDispatchers>(this, 6));
        this.appInfoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppInfoProvider>(this, 7));
        this.featureToggleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FeatureToggleComponents>(this, 8));
        this.sessionLibProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<RemoteConfigHolder>(this, 9));
        this.analyticsFeatureProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AnalyticsConfigHolder>(this, 10));
        this.analyticsStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AnalyticsStateManager>(this, 11));
        this.analyticsSenderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AnalyticsReporter>(this, 12));
        this.installNotificationProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Object>(this, 13));
        this.languageProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LocalizationComponent>(this, 14));
        this.fileStorageProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ApplicationHolder>(this, 15));
        this.logTreeProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ChannelLogTree>(this, 16));
        this.storageFeatureProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppComponents>(this, 17));
        this.workerConfigProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WorkerConfig>(this, 18));
        this.hostFeatureProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FeatureFactory>(this, 19));
        this.installerFacadeProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<InstallerModule>(this, 20));
        this.storeAppProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<StoreAppFeature>(this, 21));
        this.storeAppImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<StoreAppInstallComponent>(this, 22));
        this.pushDispatchProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ComponentContract>(this, 23));
        this.sessionProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LanveVexDeps>(this, 24));
        this.storeAppFeatureProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MenuFeatureDependencies>(this, 25));
        this.paymentProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<InstalledAppDependencies>(this, 26));
        this.installedAppProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppFeatures>(this, 27));
        this.appFeatureProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MessageFeature>(this, 28));
        this.deferredProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Object>(this, 29));
        this.storeStatusFlowFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.flow.source.ItemFlowSource>(this, 30));
        this.cartProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SearchTvFeature>(this, 31));
        this.storeAppLibProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LanveVexBaseComponent>(this, 32));
        this.appLauncherProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LanveVexModule>(this, 33));
        this.accountProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<StoreAppModule>(this, 34));
        this.installSessionProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<InstallDialogsComponent>(this, 35));
        // Id 36 gets no wrapper: statusProvider is the very wrapper of id 21, so both names yield
        // one StoreAppFeature, and SwitchingProvider has no case 36.
        this.statusProvider = this.storeAppProvider;
        this.updatesScreenProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ScreenComponentImpl>(this, 37));
        this.appSyncProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<RecommendationStateFactory>(this, 38));
        this.catalogProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<NetworkDependencies>(this, 39));
        this.ratingRepoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<InstalledAppsSource>(this, 40));
        this.storeAppRepoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<InstallStateProvider>(this, 41));
        this.paymentLibProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PageFetcher>(this, 42));
        this.appServicesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppServices>(this, 43));
        this.appInitializersProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppInitializers>(this, 44));
        this.tracerLibProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<tracing.TracerLib>(this, 45));
        this.imageLoaderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<coil.ImageLoader>(this, 46));
        // Ids 80 to 85 follow the app-scoped ids 0 to 46 with 47 left out; where they are assigned
        // among these lines has no effect on when they are built, as long as every field is set
        // before the first get().
        this.scheduleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.schedule.ScheduleApplier>(this, 80));
        this.installAllowanceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.install.allowance.InstallAllowanceFactory>(this, 81));
        this.notificationGroupProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<notificationgroup.NotificationGroupLib>(this, 82));
        this.flagSubscriptionProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.config.ObservableFlagProviderSubscription>(this, 83));
        this.buildInfoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppBuildInfo>(this, 84));
        this.stateMapProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.state6.ConcurrentStateMap>(this, 85));
        // An alias shares the wrapper, so the feature map's ScopedFeatureApi entry and
        // getInstalledAppFeature return the one AppFeatures. Ids 47, 49, 51, 52, 57, 59, 64, 66,
        // 72 and 76 have no case in SwitchingProvider for the same reason.
        this.notificationSettingsFactory = this.installedAppProvider;
        // The diamond takes its type from the raw field, so the cast in get() is unchecked; the
        // value's real type is whatever its case returns.
        this.downloadFeatureFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 48));
        this.installNotificationFactory = this.installNotificationProvider;
        this.storeAppServiceFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 50));
        this.updatesNotificationFactory = this.appFeatureProvider;
        this.updateFeatureFactory = this.appServicesProvider;
        this.inAppStubFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 53));
        // A wrapper of its own, though case 54 only returns getAppSyncFeature(): a lookup under
        // app.config4.AppComponent yields the same RecommendationStateFactory as appSyncProvider.
        this.installSyncFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 54));
        this.ratingFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 55));
        // Case 56 returns getStoreAppImpl(), so the CacheHandle entry hands out the install
        // component of case 22 rather than a new object.
        this.adsFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 56));
        this.recentlyUpdatedFactory = this.storeAppFeatureProvider;
        this.searchFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 58));
        this.storeAppAnalyticsProvider = this.installerFacadeProvider;
        this.networkFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 60));
        this.pushFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 61));
        this.feedFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 62));
        this.inAppFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 63));
        this.pushDispatchFactory = this.pushDispatchProvider;
        this.pushTokenFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 65));
        this.tvNotificationFactory = this.updatesScreenProvider;
        this.tvMenuProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 67));
        this.tvMenuFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 68));
        this.notificationsViewFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 69));
        this.playbackFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 70));
        this.searchHistoryFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 71));
        this.storeAppFactory = this.storeAppProvider;
        this.weatherFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 73));
        this.accountFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 74));
        this.passwordFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 75));
        this.storeAppLibFactory = this.storeAppLibProvider;
        this.appSubscriptionFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 77));
        this.cartItemFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 78));
        this.bookmarkFactory = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 79));
    }

    /** The application (ApplicationContextModule's). */
    public final Application application() {
        return this.applicationHolder.application;
    }

    // ---- the app-scoped parts MainComponent, MainRouteProvider and AppRouteProvider read by method ----

    public final FeatureFactory getHostFeature() {
        // Each getter below calls get() on one provider, so the first call builds that binding and
        // whatever it reads, and later calls return the same instance.
        return this.hostFeatureProvider.get();
    }

    public final InstalledAppsSource getRatingRepo() {
        // Case 40 takes the installed-apps source from the feature of case 25, so the first call
        // here builds that feature as well.
        return this.ratingRepoProvider.get();
    }

    public final InstallStateProvider getStoreAppRepo() {
        // Case 41 reads the install component's lazy state machine, so the first call builds
        // StoreAppInstallComponent (case 22) if nobody has yet.
        return this.storeAppRepoProvider.get();
    }

    /** The analytics sinks the app-wide event dispatchers write to (none registered yet). */
    public final com.google.common.collect.ImmutableSet createLogger() {
        // ImmutableSet.of() with no arguments returns Guava's shared empty set, so case 12,
        // createInstalledAppSync and createAutoUpdateAnyAppController all receive one and the same
        // empty set of sinks.
        return com.google.common.collect.ImmutableSet.of();
    }

    /** The deeplink analytics of MainViewModel and StoreAppScreenComponent: a new one per call. */
    public final DeeplinkAnalytics createInstalledAppSync() {
        // App-scoped: its events carry no screen (the default screen point).
        EventSender sender = new app.analytics3.AnalyticsEventDispatcherWithConfig(this.analyticsFeatureProvider.get().uuidProvider.getValue(),
                this.analyticsStateProvider.get(), createLogger(), app.analytics3.DefaultAnalyticsConfig.DEFAULT);
        // Unlike the reporter of case 12, this sender is built with DefaultAnalyticsConfig.DEFAULT
        // and is not shared: each call makes a new sender and ParamsFactory over the shared uuid
        // value and analytics state.
        return new DeeplinkAnalytics(new DeeplinkAnalytics.ParamsFactory(), sender);
    }

    public final StoreAppModule getAccountFeature() {
        // Returns the start recommendation feature of case 34, the StoreAppModule, whatever the
        // getter's name says.
        return this.accountProvider.get();
    }

    public final StoreAppInstallComponent getStoreAppImpl() {
        // Case 22's install component; its first build reads the installer, download,
        // installed-apps and host features, so the first call here builds a large part of the
        // graph.
        return this.storeAppImplProvider.get();
    }

    public final RecommendationStateFactory getAppSyncFeature() {
        // Case 38; the feature map's app.config4.AppComponent entry returns this same object
        // through case 54.
        return this.appSyncProvider.get();
    }

    public final MessageFeature getUpdatesFeature() {
        // Case 28's MessageFeature; its uninstallFlow lazy feeds the status feature of case 32,
        // and the UninstallFeature entry reads it on each build.
        return this.appFeatureProvider.get();
    }

    public final AppComponents getStorageFeature() {
        // Case 17, built from the application alone and kept by its wrapper.
        return this.storageFeatureProvider.get();
    }

    public final UpdateDependencies getAutoUpdateFeature() {
        // The unchecked cast holds because case 29 builds an UpdateDependencies; the first call
        // builds the whole self-update graph of that case, including the installer and downloads.
        return (UpdateDependencies) this.deferredProvider.get();
    }

    public final ScreenComponentImpl getUpdatesScreen() {
        // Case 37 calls getAutoUpdateFeature and casts its task-state lazy, so the first call here
        // also builds case 29.
        return this.updatesScreenProvider.get();
    }

    public final SecretStore getCoreLib() {
        // Case 5's secret store; cases 7, 10, 24, 26, 31 and createQuaralioModule read this one
        // instance.
        return this.coreLibProvider.get();
    }

    public final PageFetcher getPaymentLib() {
        // Case 42: the page fetcher held by the app launcher module's data source lazy, built
        // after cases 33 and 32.
        return this.paymentLibProvider.get();
    }

    public final RemoteConfigHolder getSessionLib() {
        // The remote config holder of case 9; several bindings call get() on it to build their own
        // remote-config wrappers, so its first use also builds cases 3, 4 and 8.
        return this.sessionLibProvider.get();
    }

    public final NetworkDependencies getCatalogFeature() {
        // Case 39's network dependencies, built on a Retrofit of its own from createStoreRetrofit.
        return this.catalogProvider.get();
    }

    public final AppFeatures getInstalledAppFeature() {
        // Case 27's installed-app update feature; its first build also evaluates
        // updateErrorsStore.
        return this.installedAppProvider.get();
    }

    // ---- UpdateDependencies' parts whose builders are not settled yet ----

    public final retrofit2.Retrofit createStoreRetrofit() {
        // The store backend (its address through BaseUrlSetting), JSON bodies through the app's Json.
        return new retrofit2.Retrofit.Builder()
                .client(new okhttp3.OkHttpClient())
                .baseUrl(ru.vk.store.lib.network.host.BaseUrlSetting.of("https://backend-api.example/"))
                .addConverterFactory(api.serialization.JsonConverterFactories.Companion.create(new app.json.config.TokenProvider().provideJson()))
                .build();
    }

    public final network.ResponseProvider createResponseProvider() {
        // Every caller gets the one client of the responseProvider lazy, unlike
        // createStoreRetrofit, which builds a new Retrofit and OkHttpClient on each call.
        return this.responseProvider.getValue();
    }

    /**
     * The session tokens of the network clients, read from a preferences store of their own: the encrypted
     * "user_preferences" store (app.di6.EncryptedPreferencesModule) is not built yet. One holder, as two stores of one file must not be open.
     */
    public final kotlin.Lazy<app.network.session.AuthorizedSessionHolder> sessionHolder = kotlin.LazyKt.lazy(() -> {
        // Runs on first getValue(). kotlin.LazyKt.lazy defaults to synchronized mode, so
        // concurrent first reads from responseProvider and case 43 still create a single holder
        // over a single DataStore.
        Application application = application();
        // The preferences store gets a null corruption handler and an empty migrations list;
        // preferencesDataStoreFile places user_preferences in the app's datastore directory.
        return new app.network.session.AuthorizedSessionHolder(new app.dialog.wiring.SessionProvider(androidx.datastore.preferences.core.PreferenceDataStoreFactory.INSTANCE
                .create(null, java.util.List.of(), () -> androidx.datastore.preferences.PreferenceDataStoreFile.preferencesDataStoreFile(application, "user_preferences"))));
    });

    /** The OkHttp client of app.network.client.NetworkModule (HttpClientFactory): session, device headers and error interceptors. */
    public final kotlin.Lazy<network.ResponseProvider> responseProvider = kotlin.LazyKt.lazy(() -> {
        AppComponent c = this; // the providers are set in the constructor, after this field
        // The client is built on the shared session holder and on DeviceModule, so the first read
        // also builds sessionHolder and case 3; getClient() is itself lazy, and its value is taken
        // here once.
        return new app.network.client.NetworkModule(application(), c.sessionHolder.getValue(), c.deviceInfoProvider.get(),
                new network.client.TracingHelper(c.tracerProvider.get())).getClient().getValue();
    });

    public final session.secure.SessionSecureInterceptor createSessionSecureInterceptor() {
        // Returns the one interceptor of the lazy below; cases 24 and 29 both receive this same
        // instance.
        return this.sessionSecureInterceptor.getValue();
    }

    /** The secure session's signing (one store of the session for the app): nonces from the backend, signed by the app-protection codec. */
    public final kotlin.Lazy<session.secure.SessionSecureInterceptor> sessionSecureInterceptor = kotlin.LazyKt.lazy(() -> {
        Application application = application();
        // One SessionRepository is handed both to the interceptor and to CreateSessionUseCase, so
        // both read and write the one secure_session store.
        app.session2.SessionRepository sessions = new app.session2.SessionRepository(androidx.datastore.preferences.core.PreferenceDataStoreFactory.INSTANCE.create(
                () -> androidx.datastore.preferences.PreferenceDataStoreFile.preferencesDataStoreFile(application, "secure_session")));
        // The nonce API is created on a Retrofit of its own from createStoreRetrofit, and the
        // remote config wraps what getSessionLib().get() returns, so the first evaluation may
        // build case 9 and its chain.
        return new session.secure.SessionSecureInterceptor(new ru.vk.store.lib.network.session.secure.domain.NetworkSessionSecureRemoteConfig(getSessionLib().get()),
                sessions, new app.session.secure.CreateSessionUseCase(new app.session2.NonceRepository(createStoreRetrofit().create(app.session2.NonceApi.class)),
                sessions, new app.session2.SecureSignerHolder(new app.crypto2.ByteCodecAdapter(application, new com.ae.cf.bd.D()))));
    });

    /** The installed apps of the installed-apps feature. */
    public final app.install.paths.InstalledAppRepository createInstalledAppRepository() {
        // Returns what getMenuState() of case 25's installed-apps feature gives, so the first call
        // builds that feature; cases 22 and 29 and the auto-update controller read it.
        return this.storeAppFeatureProvider.get().getMenuState();
    }

    /**
     * Reading networkController first builds case 43, then takes the lazy's value; the cast throws
     * ClassCastException if that value is not a DownloadRepository.
     */
    public final app.download2.DownloadRepository createDownloadRepository() {
        // AppServices builds it as its networkController: the files feature's WorkManagerDownloadRepository.
        return (app.download2.DownloadRepository) this.appServicesProvider.get().getNetworkController().getValue();
    }

    /**
     * Same pattern as the download repository, but notificationController is read as a field, not
     * through a getter, and its value is cast to DownloadStorage.
     */
    public final app.download2.DownloadStorage createDownloadStorage() {
        // AppServices builds it as its notificationController (StorageDownloadSource), as DownloadTrafficTracker reads it.
        return (app.download2.DownloadStorage) this.appServicesProvider.get().notificationController.getValue();
    }

    public final rustoreupdate.ProcessSaveDownloadedApkUseCase createProcessSaveDownloadedApkUseCase() {
        // A new use case per call; case 29 takes the one it is given.
        return new rustoreupdate.ProcessSaveDownloadedApkUseCase();
    }

    // ---- AppInitializers' parts whose constructors are not settled yet (each names what it still needs) ----

    public final workconfig.OrphanedJobsCleaner createOrphanedJobsCleaner() {
        // The worker config goes in as its provider and the JobScheduler as a supplier, so neither
        // is read when the cleaner is made; errors.ErrorReporter::new lets the cleaner make
        // reporters on demand.
        return new workconfig.OrphanedJobsCleaner(this.workerConfigProvider,
                () -> (android.app.job.JobScheduler) application().getSystemService(Context.JOB_SCHEDULER_SERVICE), errors.ErrorReporter::new);
    }

    public final app.logging.LogFileStore createLogFileStore() {
        // The encrypted log database (logging.impl's Room database, keyed by the app's master key).
        Application application = application();
        // A new repository on each call, over the app's dispatchers of case 6; AppInitializers
        // gets the one made in case 44, whose StartupTracker also holds the shared log tree.
        return new logging.impl.LogRepositoryImpl(new logging.impl.AppContextHolder(application), new app.storage.MasterKeyHolder(application), this.dispatchersProvider.get());
    }

    /**
     * The sender and its cleaner each get new helpers: a new LogCryptoProvider, a new export
     * directory provider on the application and a new ErrorReporter.
     */
    public final app.logging.LogFileSender createLogFileSender() {
        // The cleaner deletes the old encrypted log files of the export folder.
        return new app.logging.LogFileSender(new logging.impl.LogFileCleaner(new app.crypto.LogCryptoProvider(),
                new logging.impl.LogExportDirProvider(application())), new errors.ErrorReporter());
    }

    /** Clears the ready-to-install notifications when the app comes to the foreground (S's cleaner). */
    public final app.install.data.ReadyToInstallNotificationCleanerInitializer createReadyToInstallNotificationCleaner() {
        // Uses the shared lifecycle holder's observer, so the cleaner sees the same foreground
        // changes as every other reader of appLifecycleProvider.
        return new app.install.data.ReadyToInstallNotificationCleanerInitializer(this.appLifecycleProvider.get().getObserver(),
                new ru.vk.store.feature.files.notification.NotificationManagerWrapper(application()));
    }

    /**
     * The home-screen channel's publishers, shared by the apps loader and its daily worker: both reach the one
     * "channel_tv_preferences" store, which DataStore lets only one instance open.
     */
    public final kotlin.Lazy<kotlin.Triple<channels.PublishChannelUseCase, feature.recommendation.NotInstalledAppsFilter, publishing.PublishAppsUseCase>> channelPublishers = kotlin.LazyKt.lazy(() -> {
        AppComponent c = this; // the providers are set in the constructor, after this field
        Application application = application();
        // The home-screen channel feature: its "channel_tv_preferences" store and the posters' image URIs.
        app.factories.ProcessUserReactionUseCase channelFeature = new app.factories.ProcessUserReactionUseCase(application, () -> getConfig().createAppInfo());
        // One preview helper serves both the channel and the program data sources; the channel id
        // store sits on the channel feature's DataStore, taken here from its lazyDataStore.
        app.tvpreview.PreviewChannelHelper helper = new app.tvpreview.PreviewChannelHelper(application);
        channel.tv.preview.ChannelRepository channelRepository = new channel.tv.preview.ChannelRepository(
                new channel.tv.preview.ChannelIdStore(channelFeature.lazyDataStore.getValue()), new channel.tv.preview.PreviewChannelDataSource(helper),
                new channel.tv.preview.PreviewChannelFactory());
        // The program factory gets the channel feature's context provider, and the data source
        // reads through the application's ContentResolver.
        channel.tv.preview.PreviewProgramRepository programRepository = new channel.tv.preview.PreviewProgramRepository(
                new channel.tv.preview.PreviewProgramDataSource(helper, application.getContentResolver()),
                new channel.tv.preview.PreviewProgramFactory(channelFeature.contextProvider.a()));
        // The filter reads the page fetcher, the installed-apps source and the store-app feature's
        // install store, so the first evaluation builds cases 42, 40 and 21 if they are not built
        // yet.
        return new kotlin.Triple<>(new channels.PublishChannelUseCase(channelRepository),
                new feature.recommendation.NotInstalledAppsFilter(getPaymentLib(), getRatingRepo(), c.storeAppProvider.get().installStore()),
                new publishing.PublishAppsUseCase(programRepository));
    });

    /** Publishes the recommended apps not installed yet to the TV home screen's channel (its preview programs). */
    public final app.feed.AppsLoader createAppsLoader() {
        // Each call makes a new loader, but the three publishers come from the shared triple, so
        // the loader and the launcher worker post through the same repositories.
        kotlin.Triple<channels.PublishChannelUseCase, feature.recommendation.NotInstalledAppsFilter, publishing.PublishAppsUseCase> p = this.channelPublishers.getValue();
        // scheduleProvider is case 80's WorkManager provider; the remote config is built anew from
        // getSessionLib().get() on each call.
        return new ru.vk.store.feature.storeapp.recommendation.tv.impl.presentation.RecommendationPublisher(application(), this.scheduleProvider.get(),
                new ru.vk.store.feature.storeapp.recommendation.tv.impl.domain.StoreAppRecommendationTvRemoteConfig(getSessionLib().get()),
                p.getFirst(), p.getSecond(), p.getThird());
    }

    public final app.analytics2.InstallFlowInitializer createInstallFlowInitializer() {
        // The install flow's parts as the store-app install feature holds them; the flow processor is built from them here.
        app.factory.StoreAppInstallComponent s = getStoreAppImpl();
        // Each part is read once into a local and handed to every consumer below, so the
        // processor's steps share one request queue, one files store and one analytics sender.
        app.install.data.InstallRequestQueue requests = s.getInstallDomain();
        app.install.data2.InstallFilesStore files = s.getInstallStateSource();
        app.analytics2.InstallingAnalyticsEventsSender analytics = s.getInstallAnalytics();
        ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig remoteConfig = s.getStoreAppInstallRemoteConfig();
        // lifecycleObserver is a provider held by the install component; get() is called here, and
        // the one observer goes to both InstallRequestGate and FinalizeDownloadingUseCase.
        app.lifecycle2.AppLifecycleObserver lifecycle = s.lifecycleObserver.get();
        // One reporter is shared by PreApprovalErrorHandler, ApplyPatchUseCase and the initializer
        // itself.
        errors.ErrorReporter errorReporter = new errors.ErrorReporter();
        // The processor's constructor takes its parts by position, so reordering these arguments
        // breaks the build or, where two parameters share a type, swaps parts; every lazy of the
        // install component read here is evaluated at this moment.
        install.patch.InstallFlowProcessor processor = new install.patch.InstallFlowProcessor(new install.patch.ProcessingHelpers(),
                new app.install.download.EnqueueDownloadUseCase(s.updateRequestSender, requests, files, new app.util.PainterUtils(), remoteConfig,
                        s.installedAppsRepository, s.lazyInstallHandler.getValue(), analytics, s.updateStatusSource, s.lazyInstallPresenter.getValue(),
                        new app.install.download.DownloadRequestBuilder(), s.networkSettingsFeature.a(), s.lazyInstallInteractor.getValue()),
                new app.install.download.DownloadErrorProcessor(remoteConfig, analytics), s.lazyErrorHandler.getValue(),
                new install.patch.ProcessingConfigHolder(),
                new ru.vk.store.feature.storeapp.install.impl.domain.FindPackageNameByTaskId(s.lazyInstallCache.getValue()),
                s.lazyChecksumValidator.getValue(), new install.patch.PatchPlaceholder(),
                new install.patch.PreApprovalErrorHandler(analytics, errorReporter, s.featureToggles),
                new install.patch.ReDownloadProcessor(s.lazyInstallErrors.getValue(), analytics), new install.patch.SendBaselineStatusUseCase(analytics),
                new install.patch.InstallFilesRepositoryHolder(files), new install.patch.ProgressProviderHolder(s.featureToggles, new app.util.PainterUtils()),
                new install.patch.ProcessUserReactionUseCase(requests, remoteConfig, s.featureToggles), new install.patch.InstallFilesGate(files),
                new install.patch.ProcessCancelDownloadUseCase(s.updateRequestSender, requests, analytics), new install.patch.InstallFilesCleaner(files),
                new install.patch.InstallRequestGate(requests, lifecycle),
                new install.patch.FinalizeDownloadingUseCase(files, s.lazyInstallPresenter.getValue(), lifecycle, remoteConfig, s.deviceInfo,
                        s.mobileServices, s.appInfoProvider),
                new install.patch.InstallStateReporter(analytics), new install.patch.ClearTaskDataUseCase(files, requests),
                new install.patch.ApplyPatchUseCase(files, s.lazyInstallInteractor.getValue(), s.installedAppsRepository, s.getInstalledAppFeature(),
                        requests, s.appInstallTracker, analytics, errorReporter, s.lazyInstallHandler.getValue(), s.coroutineDispatchers),
                analytics, new app.util.PainterUtils());
        // The benchmark manager comes from a new TrackerProvider; the remaining parts come from
        // the install component's getters and the locals above.
        return new app.analytics2.InstallFlowInitializer(processor, s.getInstallStatusObserver(), remoteConfig, s.getRestoreInstallTasksInteractor(),
                requests, s.lazyInstallCache.getValue(), s.getStoreAppInstallInteractor(), s.getInstallFilesCleaner(), s.getPruneInstallJobs(),
                s.getStaleSessionCleaner(), new TrackerProvider().getBenchmarkManager(), s.getObserveInstallSuccessTasksUseCase(),
                s.getObserveInstallConstraintsStatusUseCase(), errorReporter);
    }

    /**
     * The notification settings, shared by the ready-to-install notifier and the reminder's install-notice component:
     * both read the one "notification_settings" store, which DataStore lets only one instance open.
     */
    public final kotlin.Lazy<app.notification.settings.NotificationSettingsRepositoryImpl> notificationSettings = kotlin.LazyKt.lazy(() -> {
        Application application = application();
        // The notification_settings file is created in the app's datastore directory; the mapper
        // turns the stored form into the repository's model.
        return new app.notification.settings.NotificationSettingsRepositoryImpl(androidx.datastore.core.DataStoreFactory.INSTANCE.create(
                app.notification.settings.NotificationSettingsSerializer.INSTANCE, () -> androidx.datastore.DataStoreFile.dataStoreFile(application, "notification_settings")),
                new app.notification.settings.NotificationSettingsMapper());
    });

    public final ru.vk.store.feature.storeapp.install.notice.impl.presentation.ReadyToInstallAppObserver createReadyToInstallNotifier() {
        Application application = application();
        app.factory.StoreAppInstallComponent install = getStoreAppImpl();
        app.install.error.InstallStateProvider installStates = install.getInstallTracking();
        // One wrapper is passed twice below, filling two parameters of the observer.
        ru.vk.store.feature.files.notification.NotificationManagerWrapper notifications = new ru.vk.store.feature.files.notification.NotificationManagerWrapper(application);
        // The notices of the apps already told about, kept in their DataStore (ListProvider kind 2).
        app.install.notice.AppIxvoZaDao notices = new app.ixvoza.data.StoreAppIxvoZaRepositoryImpl(new app.ixvoza.data.StoreAppInstallNoticesDataSource(
                (androidx.datastore.core.DataStore) new app.factory.ListProvider(2, application).get()), app.util.CharSequenceUtils.INSTANCE, new JsonOptionsHelper());
        // getRatingRepo() is passed twice, once as it is and once cast to AppsStateProvider; that
        // cast throws ClassCastException if case 40 returns a source that does not implement it.
        // The notice store comes from ListProvider kind 2 as a raw DataStore.
        return new ru.vk.store.feature.storeapp.install.notice.impl.presentation.ReadyToInstallAppObserver(
                new app.readytoinstall.GetReadyToInstallAppsFlowUseCase(installStates),
                new app.notification.ContextProviderHolder(this.languageProvider.get().getLocalizedContextHolder()),
                this.storeAppProvider.get().getStoreAppRepository(), notices, getRatingRepo(), this.appLifecycleProvider.get().getObserver(),
                notifications, notifications, (notificationsettings.AppsStateProvider) getRatingRepo(), // the installed-apps cache (installedapp.data.InstalledAppRepository)
                this.notificationSettings.getValue(),
                install.ignoredAppUpdatesRepository, installStates,
                new ru.vk.store.feature.storeapp.install.notice.impl.domain.StoreAppIxvoZaRemoteConfig(getSessionLib().get()),
                this.scheduleProvider.get(), new errors.ErrorReporter());
    }

    public final quaralio.QuaralioModule createQuaralioModule() {
        // A new module per call; it gets a new TrackerProvider and the remote config holder itself
        // rather than its value.
        return new quaralio.QuaralioModule(application(), getCoreLib(), new TrackerProvider(), dispatchersProvider.get(), getSessionLib());
    }

    public final app.image.ImageLoaderModule createImageLoaderModule() {
        // Calls createQuaralioModule again, so this image loader module takes the URL formatter of
        // a QuaralioModule of its own, and it runs on a new OkHttpClient.
        return new app.image.ImageLoaderModule(application(), new okhttp3.OkHttpClient(), this.dispatchersProvider.get(), getSessionLib(),
                createQuaralioModule().getUrlFormatter().getValue());
    }

    public final app.update.observer.UpdateErrorObserver createUpdateErrorObserver() {
        // Reads the update-errors store's observer lazy; the store's first evaluation builds the
        // install component and reads the installed-apps source.
        return this.updateErrorsStore.getValue().getObserver().getValue();
    }

    /**
     * The update-errors feature (its data store file is opened once): AppFeatures holds it, App's start observes it. The
     * installed apps by package name come from the installed-apps source.
     */
    public final kotlin.Lazy<app.updateerrors.di.UpdateErrorsStore> updateErrorsStore = kotlin.LazyKt.lazy(() -> {
        // A provider, not a flow: each get() resolves the installed-apps source and builds a new
        // mapped flow over it, and every list that flow emits is mapped again.
        javax.inject.Provider<kotlinx.coroutines.flow.Flow<java.util.Map<String, app.install.paths.InstalledApp>>> installedApps =
                () -> kotlinx.coroutines.flow.FlowKt.map(getRatingRepo().get(), (apps, continuation) -> {
                    java.util.Map<String, app.install.paths.InstalledApp> byPackage = new java.util.LinkedHashMap<>();
                    // A LinkedHashMap keeps the list's order, and a package listed twice keeps its
                    // later entry at the first one's place: [a, b, a'] gives {a: a', b}.
                    for (app.install.paths.InstalledApp installed : apps) byPackage.put(installed.getPackageName(), installed);
                    return byPackage;
                });
        // getStoreAppImpl() runs when the lazy is first read, so a first read of
        // updateErrorsStore, for instance from case 27, builds the install component if it is not
        // built yet.
        return new app.updateerrors.di.UpdateErrorsStore(application(), getStoreAppImpl(),
                new ru.vk.store.feature.storeapp.newer.api.domain.StoreAppNewerRemoteConfig(getSessionLib().get()), installedApps);
    });

    /** The TV auto-update's scheduling at start, built as the auto-update screen builds it, from the installed-app update feature. */
    public final autoupdate.EnqueueAutoUpdateInteractor createEnqueueAutoUpdateInteractor() {
        AppFeatures features = getInstalledAppFeature();
        // One checker serves both IsAutoUpdateEnabledByUserInteractor and the interactor itself,
        // and the one value of features.lazyStore goes to the interactor and to
        // AutoUpdateRepository.
        autoupdate.SilentUpdateAvailabilityChecker checker = new autoupdate.SilentUpdateAvailabilityChecker(features.application, features.deviceInfo,
                features.fileStore.createPackageInfoProvider());
        return new autoupdate.EnqueueAutoUpdateInteractor(new autoupdate.IsAutoUpdateEnabledByUserInteractor(
                new app.update.tv.AutoUpdateEnabledRepository(new app.update.tv.ActivityResultRegistryProvider(features.lazyProvider.getValue())), checker),
                features.lazyStore.getValue(), new app.update.tv.AutoUpdateRepository(this.scheduleProvider.get(), features.lazyStore.getValue(), features.jobScheduler),
                checker);
    }

    public final app.auth.factories.RemoteConfigStateLogger createRemoteConfigStateLogger() {
        // The use case checks the remote config kinds the holder was built with; its settings are read by no one.
        RemoteConfigHolder remoteConfig = getSessionLib();
        // The holder's repository is handed to the logger and to AnalyzeConfigProvider alike, and
        // the settings provider is an empty anonymous implementation.
        return new app.auth.factories.RemoteConfigStateLogger(remoteConfig.repository, new config.remote.GetRemoteConfigStateUseCase(
                remoteConfig.getRemoteConfigKinds(), new config.settings.SettingsProvider() {}, new config.remote2.AnalyzeConfigProvider(remoteConfig.repository)));
    }

    /** The store's own app info (ConfigProvider, through BaseComponent). */
    @Override
    public final AppInfoProvider getConfig() {
        // Case 7's AppInfoProvider; case 10 and the channel feature's app info supplier read it
        // through this method.
        return this.appInfoProvider.get();
    }

    /**
     * Writes App's injected fields (App_GeneratedInjector's job). The feature provider holds the
     * app features only; each activity's MainComponent adds its own in createAnalyticsSettings.
     */
    @Override
    public final void configure(App target) {
        // Bindings read with get() are built here, during App's injection: the lifecycle holder,
        // DeviceModule, the log tree, the tracer lib and the worker config.
        target.appLifecycleLib = this.appLifecycleProvider.get();
        // App receives DeviceModule's lazily built DeviceInfoProvider, the same instance every
        // other caller of getDeviceInfoProvider() gets.
        target.deviceInfoProvider = this.deviceInfoProvider.get().getDeviceInfoProvider();
        // The image loader and the initializers go in as providers, so they are built only when
        // App calls get() on them, not during injection.
        target.imageLoaderProvider = this.imageLoaderProvider;
        target.logDatabaseTree = this.logTreeProvider.get();
        target.appInitializers = this.appInitializersProvider;
        target.tracerLib = this.tracerLibProvider.get();
        target.workerConfig = this.workerConfigProvider.get();
        // The feature map and the worker factory are made anew on each configure call, while their
        // entries still hand out the shared singletons.
        target.featureProvider = createFeatureLocator();
        target.delegatingWorkerFactory = createWorkerFactory();
    }

    /**
     * App's WorkManager factory: the workers that take more than (Context, WorkerParameters), built by class from the
     * features that hold their parts; Hilt's factory has no workers of its own, and the rest fall to WorkManager's default.
     */
    public final androidx.work.DelegatingWorkerFactory createWorkerFactory() {
        // Nothing in the map is evaluated here: each value is a provider whose lambda reaches the
        // features only when it is called for that worker class.
        java.util.Map<Class<?>, javax.inject.Provider<kotlin.jvm.functions.Function2<Context, androidx.work.WorkerParameters, androidx.work.ListenableWorker>>> workers = new java.util.HashMap<>();
        // The installer module's fields already are factory functions, so these providers return
        // them as they are; the installer module is built on the first call.
        workers.put(ru.vk.store.lib.installer.session.SessionInstallWorker.class, () -> this.installerFacadeProvider.get().installStateListener);
        workers.put(ru.vk.store.lib.installer.samsung.SamsungInstallWorker.class, () -> this.installerFacadeProvider.get().lifecycleObserver);
        // The files feature's download worker fetches through the files feature's HTTP client (AppServices' remote source).
        workers.put(ru.vk.store.feature.files.data.DownloadWorker.class, () -> (context, params) -> new ru.vk.store.feature.files.data.DownloadWorker(context, params,
                new ru.vk.store.feature.files.notification.NotificationManagerWrapper(context), androidx.work.WorkManager.getInstance(context),
                new ru.vk.store.feature.files.notification.DownloadController(this.appServicesProvider.get().preferences.get())));
        // The daily channel publish posts through the same channel parts as the apps loader.
        workers.put(ru.vk.store.feature.storeapp.recommendation.tv.impl.presentation.PublishAppsToLauncherWorker.class, () -> (context, params) -> {
            // Each worker gets a new LauncherPublisher over the triple's single set of publishers;
            // its localized context comes from the localization component of case 14.
            kotlin.Triple<channels.PublishChannelUseCase, feature.recommendation.NotInstalledAppsFilter, publishing.PublishAppsUseCase> p = this.channelPublishers.getValue();
            return new ru.vk.store.feature.storeapp.recommendation.tv.impl.presentation.PublishAppsToLauncherWorker(context, params,
                    new app.tv.launcher.LauncherPublisher(p.getFirst(), p.getSecond(), p.getThird()), this.languageProvider.get().getLocalizedContextHolder());
        });
        // The self-update's daily worker and its patch worker, from the self-update feature's parts (UpdateDependencies).
        workers.put(ru.vk.store.feature.rustore.update.impl.presentation.AutoUpdateWorker.class, () -> (context, params) -> {
            // getAutoUpdateFeature is called per worker, but its wrapper returns one
            // UpdateDependencies; the clock comes from ClockHolder.
            UpdateDependencies u = getAutoUpdateFeature();
            // The TV program has no sign-in: the worker reads nothing from its AuthRepository.
            return new ru.vk.store.feature.rustore.update.impl.presentation.AutoUpdateWorker(context, params,
                    u.getSilentUpdateInteractorLazy().getValue(), u.silentUpdateTypeResolver.getValue(), u.getAppLifecycleLib().getObserver(),
                    new rustore.update.process.UpdateAnalyticsHolder(u.getAnalyticsSender()), u.getPermissionLib(), new auth.AuthRepository() { },
                    u.getRuStoreInfoProvider(), app.time.ClockHolder.INSTANCE.getClock());
        });
        workers.put(ru.vk.store.feature.rustore.update.impl.data.ApplyPatchWorker.class, () -> (context, params) -> {
            // Arguments follow ApplyPatchWorker's constructor order, with context and params in
            // the middle of the list.
            UpdateDependencies u = getAutoUpdateFeature();
            return new ru.vk.store.feature.rustore.update.impl.data.ApplyPatchWorker(u.getUpdateApi(), u.getDeltaPatch(), u.eventsLib,
                    u.getPatchingErrorMapperLazy().getValue(), context, params, u.getPatchInfoMapperLazy().getValue());
        });
        // The installed apps' daily auto-update: one controller (its newer-versions store is one DataStore file).
        kotlin.Lazy<app.autoupdate.tv.AutoUpdateAnyAppController> anyAppController = kotlin.LazyKt.lazy(this::createAutoUpdateAnyAppController);
        // The controller lazy is local to this factory call: workers of one factory share one
        // controller and one alnetix DataStore, while a second createWorkerFactory call makes a
        // controller of its own.
        workers.put(ru.vk.store.feature.installedapp.update.tv.impl.presentation.AutoUpdateAnyAppWorker.class, () -> (context, params) ->
                new ru.vk.store.feature.installedapp.update.tv.impl.presentation.AutoUpdateAnyAppWorker(context, params, anyAppController.getValue()));
        // The ready-to-install reminder, through its factory and the install-notice component (app.di4.AppDependencies).
        kotlin.Lazy<app.di4.AppDependencies> noticeDeps = kotlin.LazyKt.lazy(this::createInstallNoticeDependencies);
        // The reminder factory gets noticeDeps::getValue, so the install-notice component is built
        // with the first reminder worker; the raw Function2 cast lets the factory stand where the
        // map expects a function.
        workers.put(ru.vk.store.feature.storeapp.install.notice.impl.presentation.InstallNotificationReminderWorker.class,
                () -> (kotlin.jvm.functions.Function2) new app.util.InstallReminderWorkerFactory(noticeDeps::getValue));
        // DelegatingWorkerFactory asks its delegates in the order added; here there is one, the
        // manual factory, which also holds a factory over an empty worker map and the tracer
        // dependencies.
        androidx.work.DelegatingWorkerFactory factory = new androidx.work.DelegatingWorkerFactory();
        factory.addFactory(new app.work.ManualDelegatingWorkerFactory(workers,
                androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(java.util.Collections.emptyMap()), this.tracerProvider.get()));
        return factory;
    }

    /**
     * AutoUpdateAnyAppWorker's controller: the store's newer versions of the installed apps (GetAlneTixInteractorImpl,
     * through the store's API), the outdated downloads' cancelling, and the install queue the updates go to.
     */
    public final app.autoupdate.tv.AutoUpdateAnyAppController createAutoUpdateAnyAppController() {
        Application application = application();
        app.factory.StoreAppInstallComponent install = getStoreAppImpl();
        app.storeapp.StoreAppFeature storeApps = this.storeAppProvider.get();
        app.install.paths.InstalledAppRepository installSources = createInstalledAppRepository();
        // The update-errors store's gateway value; this one gateway feeds both the
        // incompatible-update and the update-errors use cases below.
        app.update3.Gateway updateErrors = this.updateErrorsStore.getValue().gatewayState.getValue();
        // The request hash's prefix and key name are not in the tree: the package name and a blank name (a guess).
        alnetix.repository.AlneTixRepositoryImpl newer = new alnetix.repository.AlneTixRepositoryImpl(new app.state6.ConcurrentStateMap(),
                new alnetix.repository.AlneTixDataSource(androidx.datastore.core.DataStoreFactory.INSTANCE.create(alnetix.repository.AlneTixDtoSerializer.INSTANCE,
                        () -> androidx.datastore.DataStoreFile.dataStoreFile(application, "alnetix"))),
                new alnetix.repository.NewerAppMapper(), new alnetix.repository.AlneTixHashProvider(application.getPackageName(), "", new alnetix.repository.AlneTixLazyHolder()),
                createStoreRetrofit().create(alnetix.repository.AlneTixApi.class), new common.RepositoryDependency());
        // The repository above gets a new ConcurrentStateMap, apart from the app-scoped one of
        // case 85, a Retrofit of its own, and an alnetix DataStore created on each call of this
        // method.
        alvara.GetAlneTixInteractorImpl newerApps = new alvara.GetAlneTixInteractorImpl(newer, install.ignoredAppUpdatesRepository, getRatingRepo(), installSources,
                storeApps.installStore(), new alvara.AppVersionInfoMapper(), new errors.ErrorReporter(), this.storeAppFeatureProvider.get().getInstalledAppConfig(),
                new ru.vk.store.feature.storeapp.newer.api.domain.StoreAppNewerRemoteConfig(getSessionLib().get()),
                new alvara.ConflictSignaturesUseCase(installSources, storeApps.installStore(), new app.digest.FileHasher()),
                new installedapp.update.domain.GetAppsWithIncompatibleUpdateUseCaseImpl(updateErrors),
                new installedapp.update.domain.GetAppsWithUpdateErrorsUseCaseImpl(updateErrors, getRatingRepo()));
        // The cancelling interactor works on the install component's tracking and request queue;
        // its analytics wrap the shared reporter of case 12.
        installedapp.update.domain.CancelOutdatedDownloadedAppsInteractorImpl outdated = new installedapp.update.domain.CancelOutdatedDownloadedAppsInteractorImpl(
                install.getInstallTracking(), new ru.vk.store.feature.storeapp.install.impl.domain.CancelDownloadUseCase(install.getInstallDomain()),
                getInstalledAppFeature().jobScheduler, new app.calendar.AnalyticsProvider(this.analyticsSenderProvider.get()));
        // The controller's menu analytics use a sender built as in createInstalledAppSync: shared
        // uuid and state, the empty sink set and the DEFAULT config.
        EventSender sender = new app.analytics3.AnalyticsEventDispatcherWithConfig(this.analyticsFeatureProvider.get().uuidProvider.getValue(),
                this.analyticsStateProvider.get(), createLogger(), app.analytics3.DefaultAnalyticsConfig.DEFAULT);
        // The host feature supplies the store's own info provider; the enqueue use case is made
        // new by the install component.
        return new app.autoupdate.tv.AutoUpdateAnyAppController(application, newerApps, getHostFeature().getRuStoreInfoProvider(), install.createEnqueueInstallUseCase(),
                storeApps.getStoreAppRepository(), getRatingRepo(), outdated, new app.tv.menu.Analytics(sender));
    }

    /** The install-notice component (app.di4) whose reminder controller the reminder worker runs. */
    public final app.di4.AppDependencies createInstallNoticeDependencies() {
        Application application = application();
        app.factory.StoreAppInstallComponent install = getStoreAppImpl();
        // Nothing reads the component's settings refresher (AppDependencies.appInfoProvider), and no class of the tree is one.
        app.notification2.SettingsRefresher noRefresh = new app.notification2.SettingsRefresher() {
            // Returns Unit at once, without suspending, so a refresh call completes immediately
            // and changes nothing.
            @Override public Object refresh(kotlin.coroutines.Continuation<? super kotlin.Unit> c) { return kotlin.Unit.INSTANCE; }
        };
        // The settings repository is the notificationSettings lazy's single value; getRatingRepo()
        // is cast to AppsStateProvider, as in createReadyToInstallNotifier.
        return new app.di4.AppDependencies(application, install, this.storeAppProvider.get(), this.storeAppFeatureProvider.get(),
                (notificationsettings.AppsStateProvider) getRatingRepo(), install.ignoredAppUpdatesRepository,
                this.notificationSettings.getValue(),
                noRefresh, this.appLifecycleProvider.get(), getSessionLib(), this.languageProvider.get(), this.tracerProvider.get(), this.scheduleProvider.get());
    }

    /** The app features of MainComponent.createAnalyticsSettings, for App (receivers, workers). */
    public final FeatureLocator createFeatureLocator() {
        // The expected size is only a sizing hint, and the builder grows past it to hold the 34
        // keys put below; buildOrThrow throws IllegalArgumentException if any key is put twice.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(33);
        // Only providers go in, so no feature is built here; each is resolved when its key is
        // looked up in the FeatureLocator.
        builder.put(app.featureapi.ScopedFeatureApi.class, this.notificationSettingsFactory);
        builder.put(dependencies.HelpDependencies.class, this.downloadFeatureFactory);
        builder.put(AnalyticsSenderHolder.class, this.installNotificationFactory);
        builder.put(storage.StorageHolder.class, this.storeAppServiceFactory);
        builder.put(MessageFeature.class, this.updatesNotificationFactory);
        // Unlike the other entries, this provider has no DoubleCheck wrapper: every get() builds a
        // new UninstallFeature over the uninstall feature of case 28, the store-app repository and
        // both event queues.
        builder.put(uninstall.UninstallDependencies.class, (dagger.internal.Provider<uninstall.UninstallFeature>) () -> new uninstall.UninstallFeature(dispatchersProvider.get(), getUpdatesFeature(),
                storeAppProvider.get().storeAppRepository(), appEventQueueProvider.get(), snackbarQueueProvider.get()));
        builder.put(AppServices.class, this.updateFeatureFactory);
        builder.put(app.featureapi2.ComponentApi.class, this.inAppStubFactory);
        builder.put(app.config4.AppComponent.class, this.installSyncFactory);
        builder.put(installinteraction.StatusFeature.class, this.ratingFactory);
        builder.put(cache.disk.api.CacheHandle.class, this.adsFactory);
        builder.put(MenuFeatureDependencies.class, this.recentlyUpdatedFactory);
        builder.put(menu.MenuFeature.class, this.searchFactory);
        builder.put(InstallerModule.class, this.storeAppAnalyticsProvider);
        builder.put(app.files.FileSource.class, this.networkFactory);
        builder.put(search.SearchFeature.class, this.pushFactory);
        builder.put(app.settings.contract.SettingsDependencies.class, this.feedFactory);
        builder.put(notification.NotificationFeature.class, this.inAppFactory);
        builder.put(ComponentContract.class, this.pushDispatchFactory);
        builder.put(push.PushTokenFeature.class, this.pushTokenFactory);
        builder.put(screen.scope.ScreenScope.class, this.tvNotificationFactory);
        builder.put(screenfeature.ScreenFeature.class, this.tvMenuProvider);
        builder.put(screensettings.ScreenSettings.class, this.tvMenuFactory);
        builder.put(featureholder.FeatureHolder.class, this.notificationsViewFactory);
        builder.put(appsettings.AnalyticsHolder.class, this.playbackFactory);
        builder.put(app.tv.core.Protocol.class, this.searchHistoryFactory);
        builder.put(StoreAppFeature.class, this.storeAppFactory);
        builder.put(app.base.ApiBase.class, this.weatherFactory);
        builder.put(app.contracts2.SearchFeatureContract.class, this.accountFactory);
        builder.put(app.source.NoticeSource.class, this.passwordFactory);
        builder.put(LanveVexBaseComponent.class, this.storeAppLibFactory);
        builder.put(subscriptions.FeatureApi.class, this.appSubscriptionFactory);
        builder.put(app.di2.AppComponent.class, this.cartItemFactory);
        builder.put(app.scope.AppScope.class, this.bookmarkFactory);
        return new FeatureLocator(builder.buildOrThrow());
    }

    /**
     * The activity-retained component. Its modules bind nothing of their own: marker modules are
     * new instances, Kotlin objects their INSTANCE, file facades (no instance) null.
     */
    @Override
    public final dagger.hilt.internal.GeneratedComponent a(Router router) {
        // Each call makes a new MainComponent whose parent is thisComponent, so all of them share
        // this component's singletons; the marker modules are new for each call.
        return new MainComponent(this.thisComponent, new AwaitPainterKt(), new app.util.NavigationDependencies(), new ParcelHelper(), null, null,
                new app.util.ConfigurerHelper(), new DiStateGuards(), new app.util.AnnotationUtils(), new app.util.AppRouterDependencies(),
                new TreeChildrenAdapter(), new SdkStatHelper(), new app.util.ViewHelpers(), new PermissionResults(), new app.util.ScreenDependencies(),
                new app.util.FeatureDependencies(), new app.util.ResourceHelpers(), new UiHelpers(), new UserIdHashing(), new app.util.CloseUtils(),
                new app.util.HashUtils(), new CollectionUtils(), new JsonOptionsHelper(), app.util.CharSequenceUtils.INSTANCE,
                new app.util.ScreenAnalyticsHolder(), null, new app.util.InstantClock(), new app.util.StatusHolder());
    }

    /**
     * Builds the binding selected by id; the component wraps each in DoubleCheck.provider, so each is built
     * once. app/di3/ProviderFactory wraps the same way.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponent componentRef;
        /**
         * Chooses the case in get(); the constructor pairs each wrapped id with one field, and an
         * id without a case lands in default.
         */
        public final int providerId;

        public SwitchingProvider(AppComponent componentRef, int providerId) {
            this.componentRef = componentRef;
            this.providerId = providerId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // get() itself caches nothing: a SwitchingProvider used without DoubleCheck builds a
            // new object on each call. Dependencies come through c's providers, so one first get()
            // can build many others, and bindings that read each other at build time would
            // re-enter their own cases; case 29 takes storeStatusFlowFactory unresolved for that
            // reason.
            AppComponent c = componentRef;
            switch (providerId) {
                case 0: {
                    return (T) new AppLifecycleHolder();
                }
                case 1: {
                    return (T) new EventQueue<Object>();
                }
                case 2: {
                    return (T) new EventQueue<SnackbarMessage>();
                }
                case 3: {
                    // The colour scheme is kept by DeviceModule as Any? and read by no one.
                    return (T) DeviceInfoModule.provideDeviceModule(c.deviceInfoModule, c.application(), null);
                }
                case 4: {
                    return (T) new AppDependencies();
                }
                case 5: {
                    // c.storeModule here is the StoreModuleHelper field, not the storeModuleMarker
                    // module passed to the constructor.
                    return (T) ReportStoreModule.provideSecretStore(c.deviceBindingsModule, c.storeModule);
                }
                case 6: {
                    return (T) new CoroutineDispatchers(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain());
                }
                case 7: {
                    // Reads the secret store of case 5 and the dispatchers of case 6, building
                    // them first if needed.
                    return (T) new AppInfoProvider(c.application(), c.getCoreLib(), c.dispatchersProvider.get());
                }
                case 8: {
                    // Needs the device module of case 3 and the app dependencies of case 4;
                    // c.storeModule is again the helper.
                    return (T) TracerModule.provideFeatureToggleComponents(c.featureToggleModule, c.application(), c.storeModule, new TrackerProvider(), c.deviceInfoProvider.get(), c.tracerProvider.get());
                }
                case 9: {
                    // Built from the feature toggles of case 8, so the first get() on
                    // sessionLibProvider builds cases 3, 4 and 8 before this one.
                    return (T) FeatureToggleModule.provideRemoteConfigHolder(c.application(), c.featureToggleProvider.get());
                }
                // Reads cases 3, 7, 5 and 9; cases 11 and 12 then read this holder's lazies, so
                // the analytics state and reporter are always built after it.
                case 10: {
                    // AnalyticsConfigHolder's AppInfo is the store's own app info (packageName), AppInfoProvider.
                    return (T) new AnalyticsConfigHolder(c.deviceInfoProvider.get(), c.getConfig(), c.getCoreLib(), c.getSessionLib());
                }
                case 11: {
                    // The holder's stateManager lazy is evaluated once here and its value cast to
                    // AnalyticsStateManager; the wrapper keeps that value.
                    return (T) (AnalyticsStateManager) c.analyticsFeatureProvider.get().stateManager.getValue();
                }
                case 12: {
                    // The app-wide reporter: the uuid value of case 10, the state of case 11 and
                    // the empty sink set, without the config that the other senders of this
                    // component get.
                    return (T) new AnalyticsEventDispatcher(c.analyticsFeatureProvider.get().uuidProvider.getValue(), c.analyticsStateProvider.get(), c.createLogger());
                }
                case 13: {
                    // Wraps the reporter of case 12; the feature map serves this holder under
                    // AnalyticsSenderHolder.
                    return (T) new AnalyticsSenderHolder(c.analyticsSenderProvider.get());
                }
                case 14: {
                    // The localization component is built from the resources module and the
                    // application.
                    return (T) LocalStoreModule.provideLocalizationComponent(c.resourcesModule, c.application());
                }
                case 15: {
                    // A second ApplicationHolder, apart from the applicationHolder field, over the
                    // same application.
                    return (T) new ApplicationHolder(c.application());
                }
                case 16: {
                    // One tree: App.logDatabaseTree and AppInitializers' StartupTracker share it.
                    return (T) new ChannelLogTree();
                }
                case 17: {
                    return (T) new AppComponents(c.application());
                }
                case 18: {
                    // WorkManager's JobScheduler ids: a range apart from the ids the app schedules itself.
                    return (T) new WorkerConfig(1000, 20000);
                }
                case 19: {
                    return (T) new FeatureFactory(c.application());
                }
                case 20: {
                    Application app = c.application();
                    // The installer module reads the remote config holder, DeviceModule, install
                    // allowance, tracer dependencies, dispatchers, notification group lib,
                    // localization and schedule applier; the NotificationManager comes from the
                    // system service.
                    return (T) new InstallerModule(app, c.getSessionLib(), c.deviceInfoProvider.get(), c.installAllowanceProvider.get(),
                            c.tracerProvider.get(), c.dispatchersProvider.get(), (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE),
                            c.notificationGroupProvider.get(), c.languageProvider.get(), c.scheduleProvider.get());
                }
                case 21: // storeAppProvider
                    // createStoreRetrofit builds a new OkHttpClient and Retrofit on each call, so
                    // this feature has a client of its own; the state map is the app-scoped one of
                    // case 85.
                    return (T) new StoreAppFeature(c.createStoreRetrofit(), c.stateMapProvider.get(), c.dispatchersProvider.get());
                case 22: {
                    // The store-app install feature (E1's constructor order).
                    Application app = c.application();
                    InstallerModule installer = c.installerFacadeProvider.get();
                    CoroutineDispatchers dispatchers = c.dispatchersProvider.get();
                    // The network settings module is made once per build of this case, and the
                    // supplier below calls getClient() on it each time it is invoked.
                    app.di5.AppModule networkSettings = new app.di5.AppModule(app);
                    // Building this reads cases 40, 25, 43, 19, 3, 9, 0, 20, 12 and 7; the
                    // installer's implementation and state-tracker lazies are evaluated here, and
                    // the implementation is cast to InstallerController.
                    return (T) new StoreAppInstallComponent(app, c.getRatingRepo(), c.createInstalledAppRepository(),
                            new ru.vk.store.feature.installedApp.update.ignore.impl.data.IgnoredAppUpdatesRepositoryImpl(app),
                            c.createDownloadRepository(), c.createDownloadStorage(), new com.google.android.gms.internal.play_billing.y1_2(),
                            c.getHostFeature(), new app.digest.FileHasher(), c.deviceInfoProvider.get(), c.getSessionLib(),
                            c.appLifecycleProvider.get(), (app.installer.InstallerController) installer.getInstallerImpl().getValue(), installer,
                            installer.getInstallStateTracker().getValue(),
                            new app.network.info.NetworkInfoProvider(app, dispatchers, c.deviceInfoProvider.get().getDeviceInfoProvider()),
                            () -> networkSettings.getClient(), c.analyticsSenderProvider.get(), c.createStoreRetrofit(), c.appInfoProvider.get(),
                            dispatchers);
                }
                case 23: // pushDispatchProvider: the onboarding feature
                    // The onboarding feature needs only the application.
                    return (T) new app.onboarding.OnboardingFeatureImpl(c.application());
                case 24: // sessionProvider: the store-app screens' features, with the backend API component
                    // Builds the backend API component on the shared secure interceptor and
                    // response provider, then passes the status feature (32), catalog (39),
                    // analytics holder (10), install component (22), store-app feature (21),
                    // onboarding (23) and self-update dependencies (29).
                    return (T) new LanveVexDeps(new app.network.api.InstallComponent(new app.json.config.TokenProvider(), c.getCoreLib(),
                            c.createSessionSecureInterceptor(), c.createResponseProvider(), api.serialization.JsonConverterFactories.Companion,
                            c.storeAppProvider.get(), new app.di.Settings() {}), c.storeAppLibProvider.get(), c.getCatalogFeature(),
                            c.analyticsFeatureProvider.get(), c.getStoreAppImpl(), c.storeAppProvider.get(), c.pushDispatchProvider.get(), c.getAutoUpdateFeature());
                case 25: {
                    // The installed-apps feature (app.installedapp.InstalledAppComponents).
                    Application app = c.application();
                    // Installed-apps feature on a new TrackerProvider and a new signatures
                    // provider, reading cases 3, 6 and 9.
                    return (T) new app.installedapp.InstalledAppComponents(app, new TrackerProvider(), c.deviceInfoProvider.get(),
                            new app.signing.PackageSignaturesProvider(app), c.dispatchersProvider.get(), c.getSessionLib());
                }
                case 26: // paymentProvider: the vendor recommendations' backend
                    // Reads the installed-apps feature of case 25 and the shared response
                    // provider; the converter factories are passed as their companion object.
                    return (T) new InstalledAppDependencies(c.storeAppFeatureProvider.get(), new app.json.config.TokenProvider(), c.getCoreLib(),
                            c.createResponseProvider(), api.serialization.JsonConverterFactories.Companion);
                // The scope below is a SupervisorJob on the IO dispatcher, so one failing child
                // coroutine does not cancel the others; reading updateErrorsStore here evaluates
                // that lazy if nobody has.
                case 27: {
                    // The installed-app update feature (TV auto-update), with an app-wide scope of its own.
                    return (T) new AppFeatures(c.application(), new alnetix.AlneTixDependencies(), c.getHostFeature(), new app.factory.AppConfig(),
                            c.storeAppProvider.get(), c.storeAppFeatureProvider.get(), c.updateErrorsStore.getValue(), c.analyticsSenderProvider.get(),
                            c.getSessionLib(), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)
                                    .plus(c.dispatchersProvider.get().getIo())), c.deviceInfoProvider.get(), c.installAllowanceProvider.get(), c.scheduleProvider.get());
                }
                // Built from the application and the shared state map of case 85;
                // getUpdatesFeature, case 32 and the uninstall entry of the feature map read it.
                case 28: {
                    // The device-uninstall feature.
                    return (T) new MessageFeature(c.application(), c.stateMapProvider.get());
                }
                case 29: {
                    // UpdateDependencies' arguments in its constructor order.
                    Application app = c.application();
                    // storeStatusFlowFactory goes in as the wrapper itself, so case 30, which
                    // reaches back here through case 37, runs only when UpdateDependencies first
                    // calls get().
                    InstallerModule installer = c.installerFacadeProvider.get();
                    CoroutineDispatchers dispatchers = c.dispatchersProvider.get();
                    // Arguments are positional; createStoreRetrofit and
                    // createProcessSaveDownloadedApkUseCase give this feature new objects, while
                    // the other create* calls return shared ones.
                    return (T) new UpdateDependencies(app, c.scheduleProvider.get(), c.createStoreRetrofit(), c.createResponseProvider(),
                            c.createSessionSecureInterceptor(), c.getHostFeature(), c.storeStatusFlowFactory, c.languageProvider.get(),
                            c.analyticsSenderProvider.get(), c.getSessionLib(), c.installAllowanceProvider.get(), c.deviceInfoProvider.get(),
                            c.createInstalledAppRepository(), (app.installer.InstallerController) installer.getInstallerImpl().getValue(), installer,
                            installer.getInstallStateTracker().getValue(), c.createDownloadRepository(), c.createDownloadStorage(),
                            new delta.patch.DispatcherHolder(dispatchers), new app.digest.FileHasher(),
                            new app.network.info.NetworkInfoProvider(app, dispatchers, c.deviceInfoProvider.get().getDeviceInfoProvider()),
                            new util.BillingLib(), c.appLifecycleProvider.get(), dispatchers, new com.google.android.gms.internal.play_billing.y1_2(),
                            new app.worker.WorkManagerConfig(), c.createProcessSaveDownloadedApkUseCase(),
                            new app.format.LocalizedStrings(c.languageProvider.get()), c.getStoreAppImpl());
                }
                case 30: {
                    // The store app's status flow (UpdateDependencies takes it as a provider, so the two don't build each other).
                    return (T) c.getUpdatesScreen().createFeature();
                }
                case 31: // cartProvider
                    // A search feature on the shared response provider and a new TokenProvider;
                    // case 78 takes its search source from this feature's navigation target.
                    return (T) new SearchTvFeature(api.serialization.JsonConverterFactories.Companion, c.getCoreLib(), c.createResponseProvider(),
                            new app.json.config.TokenProvider());
                case 32: // storeAppLibProvider: the store apps' status feature; the use case reads no section mapper
                    // The section mapper wraps its input in flowOf, so the sections come out
                    // unchanged as one emission. Reading 28's uninstall flow and the install
                    // states of 41 means this build also builds the install component.
                    return (T) new app.status.impl.LanveVexFactory(c.stateMapProvider.get(), c.deviceInfoProvider.get(), c.storeAppProvider.get(),
                            c.getRatingRepo(), c.getUpdatesFeature().uninstallFlow.getValue(), c.getStoreAppRepo(),
                            c.dispatchersProvider.get(), sections -> kotlinx.coroutines.flow.FlowKt.flowOf(sections),
                            new ru.vk.store.feature.storeapp.status.impl.domain.LanveVexRemoteConfig(c.getSessionLib().get()));
                case 33: // appLauncherProvider
                    // Its data source lazy is what case 42 hands out as the page fetcher.
                    return (T) new LanveVexModule(c.createStoreRetrofit(), c.storeAppLibProvider.get());
                // The JSON comes from a new TokenProvider; the status feature's repository of case
                // 32 and the remote config value of case 9 fill StoreAppModule's last two
                // parameters.
                case 34: {
                    // The start recommendation feature (S's constructor order).
                    return (T) new StoreAppModule(c.application(), new errors.ErrorReporter(), new app.json.config.TokenProvider().provideJson(),
                            c.storeAppLibProvider.get().getStoreAppRepository(), c.getSessionLib().get());
                }
                case 35: {
                    // The install dialogs: the store-app installs' request queue and states, the self-update's request queue and task state.
                    app.factory.StoreAppInstallComponent install = c.getStoreAppImpl();
                    // One request queue backs the three InstallRequestHolder instances and the
                    // other store-app handlers below, so they all see the same requests.
                    app.install.data.InstallRequestQueue requests = install.getInstallDomain();
                    UpdateDependencies selfUpdate = c.getAutoUpdateFeature();
                    // The self-update's request queue backs CancelUpdateRequestHandler,
                    // ConfirmationDialogNotFoundCallback and FailUpdateUseCase alike.
                    app.rustore.update.InstallRequestQueue updateRequests = selfUpdate.getRepository();
                    // The casts to InstallErrorListener and StateProvider throw ClassCastException
                    // if the self-update lazies hold other types; the arguments are positional.
                    return (T) new InstallDialogsComponent(c.getHostFeature(), (update.InstallErrorListener) selfUpdate.getInstallErrorCallbackLazy().getValue(),
                            new ru.vk.store.feature.storeapp.install.impl.domain.ReportInstallErrorUseCase(requests),
                            new ru.vk.store.feature.storeapp.install.impl.domain.InstallRequestHolder(requests),
                            new ru.vk.store.feature.rustore.update.impl.domain.CancelUpdateRequestHandler(updateRequests),
                            new ru.vk.store.feature.storeapp.install.impl.domain.InstallRequestHolder(requests),
                            new ru.vk.store.feature.rustore.update.impl.domain.ConfirmationDialogNotFoundCallback(updateRequests),
                            new ru.vk.store.feature.storeapp.install.impl.domain.InstallRequestHolder(requests), install.getInstallTracking(),
                            (update.StateProvider) selfUpdate.getTaskRepositoryLazy().getValue(),
                            new ru.vk.store.feature.rustore.update.impl.domain.FailUpdateUseCase(updateRequests), c.storeAppProvider.get(),
                            new ru.vk.store.feature.storeapp.install.impl.domain.SaveDownloadedApkInteractor(requests), install.createInstallPolicyUseCase(),
                            new app.install4.EmptyComponent(), c.getSessionLib());
                }
                // Reads the same task-state lazy as case 35, cast to StateProvider; the first
                // get() here builds case 29.
                case 37: {
                    // The store app's own status: the installed apps, the self-update task state of the update feature and
                    // the host's package info.
                    return (T) new ScreenComponentImpl(c.getRatingRepo(), (update.StateProvider) c.getAutoUpdateFeature().getTaskRepositoryLazy().getValue(),
                            c.dispatchersProvider.get(), c.getHostFeature());
                }
                case 38: // appSyncProvider: the install-availability feature
                    // A new InstallConfig; the store-app feature, install allowance of case 81 and
                    // host feature of case 19 are shared.
                    return (T) new RecommendationStateFactory(new app.install.config.InstallConfig(), c.storeAppProvider.get(), c.installAllowanceProvider.get(),
                            c.getHostFeature());
                case 39: // catalogProvider
                    // A Retrofit of its own from createStoreRetrofit, with the shared state map,
                    // remote config holder and DeviceModule.
                    return (T) new NetworkDependencies(c.createStoreRetrofit(), c.stateMapProvider.get(), c.getSessionLib(), new app.json.config.TokenProvider(),
                            c.deviceInfoProvider.get());
                // What getRatingRepo() hands out: the getMenuNavigator() value of the
                // installed-apps feature of case 25.
                case 40: {
                    // The installed-apps source of the installed-apps feature.
                    return (T) c.storeAppFeatureProvider.get().getMenuNavigator();
                }
                case 41: // storeAppRepoProvider: the store-app install states, over the install component's event channels
                    // The lazy's value is taken once, and this wrapper keeps it, so the install
                    // component's lazy and this binding hold one instance.
                    return (T) c.getStoreAppImpl().lazyInstallStateMachine.getValue();
                case 42: // paymentLibProvider: the showcase's pages (ShowcaseAppsRepository) of the store apps' module
                    // The first get() builds cases 33 and 32 before this fetcher.
                    return (T) c.appLauncherProvider.get().dataSource.getValue();
                case 43: {
                    // The files feature's downloads; the install notification group is the installer's.
                    Application application = c.application();
                    CoroutineDispatchers dispatchers = c.dispatchersProvider.get();
                    // The network client of network2.NetworkModule, on the session tokens of the network clients.
                    network2.NetworkModule networkModule = new network2.NetworkModule(application, new app.util.AppRouterDependencies(),
                            c.sessionHolder.getValue(), c.deviceInfoProvider.get(),
                            new network.client.TracingHelper(c.tracerProvider.get()), new TrackerProvider());
                    // This client comes from network2.NetworkModule, apart from the
                    // responseProvider client, though both sit on the one sessionHolder; the
                    // throughput tracker, metrics collector and cellular module are new here, and
                    // the installer's registry lazy is evaluated.
                    return (T) new AppServices(application, networkModule.networkClient.getValue(),
                            new traffic.measure.ThroughputTracker(new app.util.FileHashesKt(), c.getSessionLib()), new app.util.MetricsCollector(),
                            c.analyticsSenderProvider.get(), new app.network.info.NetworkInfoProvider(application, dispatchers, c.deviceInfoProvider.get().getDeviceInfoProvider()),
                            new app.cellular.CellularModule(application, dispatchers), c.getSessionLib(), new com.google.android.gms.internal.play_billing.y1_2(),
                            c.scheduleProvider.get(), c.installerFacadeProvider.get().registryLazy.getValue(),
                            (android.app.NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE), c.languageProvider.get(), dispatchers);
                }
                case 44: {
                    // AppInitializers' arguments in its constructor order.
                    Application app = c.application();
                    // Each create* below runs once, for the one AppInitializers this wrapper
                    // keeps; together they build the install component, the update-errors store
                    // and the channel publishers.
                    AnalyticsStateManager analyticsState = c.analyticsStateProvider.get();
                    // UpdateObserver gets getAutoUpdateFeature as a method reference, so the
                    // self-update dependencies are built only when the observer calls it; the
                    // build info and flag subscription of cases 84 and 83 are shared with
                    // AnalyticsGate.
                    return (T) new AppInitializers(c.createOrphanedJobsCleaner(), new com.google.gson.internal.UntypedComponentHolder(c.createEnqueueAutoUpdateInteractor()),
                            new ru.vk.store.feature.rustore.update.impl.presentation.UpdateObserver(c.buildInfoProvider.get(), c::getAutoUpdateFeature),
                            new app.logging.database.StartupTracker(c.logTreeProvider.get(), c.createLogFileStore()), c.createLogFileSender(),
                            c.flagSubscriptionProvider.get(), c.createReadyToInstallNotificationCleaner(), new CrashHandlerInstaller(),
                            c.createAppsLoader(), c.createInstallFlowInitializer(), c.createReadyToInstallNotifier(),
                            new app.rds.RDSHackerDialogInteractor(analyticsState),
                            new app.session.SessionTracker(),
                            c.dispatchersProvider.get(), c.createQuaralioModule(), c.featureToggleProvider.get(),
                            new stats.StatsReporter(c.analyticsSenderProvider.get()), c.createImageLoaderModule(), c.createUpdateErrorObserver(),
                            new app.rollback.UpdateWithRollbackDelegate(app), new app.update.repository.UpdateRepository(),
                            c.createRemoteConfigStateLogger(), new app.analytics3.AnalyticsGate(c.buildInfoProvider.get(), c.flagSubscriptionProvider.get()));
                }
                case 45: // tracerLibProvider: the Tracer SDK's logging bridge (its stand-in, stubs/tracing)
                    return (T) new tracing.TracerLib();
                case 46: // imageLoaderProvider
                    throw new UnsupportedOperationException("the app's coil ImageLoader (imageloading.ImageLoaderProvider / app.image.ImageLoaderModule)");
                case 48: // downloadFeatureFactory: dependencies.HelpDependencies
                    throw new UnsupportedOperationException("dependencies.HelpDependencies: no class builds this feature yet");
                case 50: // storeAppServiceFactory: storage.StorageHolder
                    throw new UnsupportedOperationException("storage.StorageHolder: no class builds this feature yet");
                case 53: // inAppStubFactory: app.featureapi2.ComponentApi
                    throw new UnsupportedOperationException("app.featureapi2.ComponentApi: no class builds this feature yet");
                case 54: // installSyncFactory: app.config4.AppComponent (RecommendationStateFactory implements it)
                    // Returns the RecommendationStateFactory of case 38 under another key; its own
                    // wrapper holds that same instance.
                    return (T) c.getAppSyncFeature();
                case 55: // ratingFactory: installinteraction.StatusFeature
                    throw new UnsupportedOperationException("installinteraction.StatusFeature: no class builds this feature yet");
                case 56: // adsFactory: cache.disk.api.CacheHandle (StoreAppInstallComponent implements it)
                    // Hands out the install component of case 22 under the CacheHandle key.
                    return (T) c.getStoreAppImpl();
                case 58: // searchFactory: menu.MenuFeature
                    throw new UnsupportedOperationException("menu.MenuFeature: no class builds this feature yet");
                case 60: // networkFactory: app.files.FileSource
                    throw new UnsupportedOperationException("app.files.FileSource: no class builds this feature yet");
                case 61: // pushFactory: search.SearchFeature
                    throw new UnsupportedOperationException("search.SearchFeature: no class builds this feature yet");
                case 62: // feedFactory: app.settings.contract.SettingsDependencies
                    throw new UnsupportedOperationException("app.settings.contract.SettingsDependencies: no class builds this feature yet");
                case 63: // inAppFactory: notification.NotificationFeature
                    throw new UnsupportedOperationException("notification.NotificationFeature: no class builds this feature yet");
                case 65: // pushTokenFactory: push.PushTokenFeature
                    throw new UnsupportedOperationException("push.PushTokenFeature: no class builds this feature yet");
                case 67: // tvMenuProvider: screenfeature.ScreenFeature
                    throw new UnsupportedOperationException("screenfeature.ScreenFeature: no class builds this feature yet");
                case 68: // tvMenuFactory: screensettings.ScreenSettings
                    throw new UnsupportedOperationException("screensettings.ScreenSettings: no class builds this feature yet");
                case 69: // notificationsViewFactory: featureholder.FeatureHolder
                    throw new UnsupportedOperationException("featureholder.FeatureHolder: no class builds this feature yet");
                case 70: // playbackFactory: appsettings.AnalyticsHolder
                    throw new UnsupportedOperationException("appsettings.AnalyticsHolder: no class builds this feature yet");
                case 71: // searchHistoryFactory: app.tv.core.Protocol
                    throw new UnsupportedOperationException("app.tv.core.Protocol: no class builds this feature yet");
                case 73: // weatherFactory: app.base.ApiBase
                    throw new UnsupportedOperationException("app.base.ApiBase: no class builds this feature yet");
                case 74: // accountFactory: app.contracts2.SearchFeatureContract
                    throw new UnsupportedOperationException("app.contracts2.SearchFeatureContract: no class builds this feature yet");
                case 75: // passwordFactory: app.source.NoticeSource
                    throw new UnsupportedOperationException("app.source.NoticeSource: no class builds this feature yet");
                case 77: // appSubscriptionFactory: subscriptions.FeatureApi
                    throw new UnsupportedOperationException("subscriptions.FeatureApi: no class builds this feature yet");
                case 78: // cartItemFactory: app.di2.AppComponent (the system search feature): the search tab's search repository and popular apps' fetcher
                    // The search source is the search feature's navigation target value, cast to
                    // SearchSource; the page fetcher, store-app feature, installed-apps source,
                    // reporter and app info are shared.
                    return (T) new app.di2.AppComponent(c.application(), (app.search.SearchSource) c.cartProvider.get().getNavigationTarget().getValue(),
                            c.getPaymentLib(), c.storeAppProvider.get(), c.getRatingRepo(), c.analyticsSenderProvider.get(), c.appInfoProvider.get());
                case 79: // bookmarkFactory: app.scope.AppScope
                    throw new UnsupportedOperationException("app.scope.AppScope: no class builds this feature yet");
                case 80: {
                    // The schedule applier: a WorkManager provider on the app's dispatchers, with
                    // a legacy work cleaner over the tracer dependencies of case 4.
                    return (T) new app.worker.WorkManagerProviderImpl(c.application(), c.dispatchersProvider.get(), new app.worker.LegacyWorkCleaner(c.tracerProvider.get()));
                }
                case 81: {
                    // Reads the remote config holder of case 9 and the DeviceModule of case 3.
                    return (T) new app.install.allowance.InstallAllowanceFactory(c.application(), c.getSessionLib(), c.deviceInfoProvider.get());
                }
                case 82: {
                    return (T) new notificationgroup.NotificationGroupLib();
                }
                case 83: {
                    // Reads the tracker key from the app's resources as it is constructed; App's
                    // initializers and AnalyticsGate share it.
                    return (T) new app.config.ObservableFlagProviderSubscription(c.application());
                }
                case 84: {
                    // Reads the package info as it is constructed, so this get() queries the
                    // package manager once.
                    return (T) new AppBuildInfo(c.application());
                }
                case 85: {
                    // The one app-scoped state map shared by cases 21, 28, 32 and 39.
                    return (T) new app.state6.ConcurrentStateMap();
                }
                default:
                    // Ids with no case, such as the alias ids 36 or 47, end here; the
                    // AssertionError carries the id.
                    throw new AssertionError(providerId);
            }
        }
    }
}
