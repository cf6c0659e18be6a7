/*
 * Abstract application base that owns the application-wide component. An
 * ApplicationComponentManager receives a supplier that builds AppComponent from new instances of
 * all its modules. getComponent returns that manager's generatedComponent, and onCreate uses the
 * same component, cast to AppConfigurer, to configure the application once before super.onCreate.
 * BaseActivity checks whether the application is a ComponentManager before it sets up its retained
 * view model.
 */
package app.di3;

import android.app.Application;

import holders.ComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import modules.CatalogModule;
import modules.DeviceBindingsModule;
import modules.ImageDecoderModule;
import modules.RouteConfigFactory;
import modules.SearchModule;
import modules.SettingsModule;
import modules.ShopModule;
import modules.SurfaceControlModule;
import modules.UidFactory;
import modules.UpdatesModule;
import modules.VendorModule;

import ru.vk.store.tv.app.presentation.App;

public abstract class StoreApplication extends Application implements ComponentManager {

    /**
     * A plain field is enough: it only guards onCreate, which Android calls on the main thread.
     */
    public boolean injected = false;
    /**
     * Hilt's ApplicationComponentManager calls the supplier the first time generatedComponent is
     * asked for and returns that same instance afterwards. The graph is therefore built lazily and
     * once.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
        // The modules are built inside get, not in field initialisers, so nothing is constructed
        // until the component is first requested, once this Application object exists.
        public final AppComponent get() {
            // Wraps this application, so bindings that need the Application or its context receive
            // this instance.
            dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule = new dagger.hilt.android.internal.modules.ApplicationContextModule(StoreApplication.this);
            // Every module except ImageRequestFactory uses its no-argument constructor, and none
            // is kept in a field, so each get call creates fresh ones.
            bindings.NetworkConfigModule networkConfigModule = new bindings.NetworkConfigModule();
            modules.DeviceInfoModule deviceInfoModule = new modules.DeviceInfoModule();
            modules.AnyBinder anyBinder = new modules.AnyBinder();
            bindings.IntentDeepLinkParser intentDeepLinkParser = new bindings.IntentDeepLinkParser();
            bindings.FeatureToggleModule featureToggleModule = new bindings.FeatureToggleModule();
            modules.WidgetIntentFactory widgetIntentFactory = new modules.WidgetIntentFactory();
            popups.PopupIntentFactory popupIntentFactory = new popups.PopupIntentFactory();
            modules.HttpPingFactory httpPingFactory = new modules.HttpPingFactory();
            bindings.ShortcutIntentFactory shortcutIntentFactory = new bindings.ShortcutIntentFactory();
            modules.SessionStateModule sessionStateModule = new modules.SessionStateModule();
            bindings.NetworkEntryModule networkEntryModule = new bindings.NetworkEntryModule();
            modules.ConnectivityTransportModule connectivityTransportModule = new modules.ConnectivityTransportModule();
            storage.StorageInfoModule storageInfoModule = new storage.StorageInfoModule();
            bindings.RetryDecisionModule retryDecisionModule = new bindings.RetryDecisionModule();
            bindings.WidgetBroadcastFactory widgetBroadcastFactory = new bindings.WidgetBroadcastFactory();
            modules.LazyInitModule lazyInitModule = new modules.LazyInitModule();
            app.util.SerializationUtils serializationUtils = new app.util.SerializationUtils();
            modules.HttpHeadersModule httpHeadersModule = new modules.HttpHeadersModule();
            modules.FileManifestLoaderModule fileManifestLoaderModule = new modules.FileManifestLoaderModule();
            modules.ResourcesModule resourcesModule = new modules.ResourcesModule();
            modules.InputHashingModule inputHashingModule = new modules.InputHashingModule();
            common.ResponseParsingModule responseParsingModule = new common.ResponseParsingModule();
            common.CommonBindingsModule commonBindingsModule = new common.CommonBindingsModule();
            modules.MapCacheModule mapCacheModule = new modules.MapCacheModule();
            modules.PreferencesModule preferencesModule = new modules.PreferencesModule();
            modules.ImageRequestFactory imageRequestFactory = new modules.ImageRequestFactory(0);
            // A separate second AnyBinder. AppComponent takes two, and the argument order below
            // decides which parameter each one fills.
            modules.AnyBinder anyBinder2 = new modules.AnyBinder();
            common.NavigationInjectorModule navigationInjectorModule = new common.NavigationInjectorModule();
            modules.ParserModule parserModule = new modules.ParserModule();
            // Second instances of WidgetIntentFactory, HttpPingFactory and SessionStateModule
            // follow. They are distinct objects, paired with parameters by position only.
            modules.WidgetIntentFactory widgetIntentFactory2 = new modules.WidgetIntentFactory();
            modules.HttpPingFactory httpPingFactory2 = new modules.HttpPingFactory();
            modules.SessionStateModule sessionStateModule2 = new modules.SessionStateModule();
            bindings.ParamParserModule paramParserModule = new bindings.ParamParserModule();
            modules.ShortcutAttributesParser shortcutAttributesParser = new modules.ShortcutAttributesParser();
            common.SyncModule syncModule = new common.SyncModule();
            modules.CacheModule cacheModule = new modules.CacheModule();
            modules.SyncResolverModule syncResolverModule = new modules.SyncResolverModule();
            modules.HttpUrlLoaderModule httpUrlLoaderModule = new modules.HttpUrlLoaderModule();
            modules.NetworkPingFactory networkPingFactory = new modules.NetworkPingFactory();
            modules.DeviceFactoryModule deviceFactoryModule = new modules.DeviceFactoryModule();
            modules.SceneModule sceneModule = new modules.SceneModule();
            modules.NetworkResponseParsing networkResponseParsing = new modules.NetworkResponseParsing();
            flows.FlowManagerModule flowManagerModule = new flows.FlowManagerModule();
            modules.StoreModule storeModule = new modules.StoreModule();
            files.NetworkFilesModule networkFilesModule = new files.NetworkFilesModule();
            versions.IntentVersionModule intentVersionModule = new versions.IntentVersionModule();
            modules.MapCacheBindingsModule mapCacheBindingsModule = new modules.MapCacheBindingsModule();
            UidFactory uidFactory = new UidFactory();
            RouteConfigFactory routeConfigFactory = new RouteConfigFactory();
            DeviceBindingsModule deviceBindingsModule = new DeviceBindingsModule();
            ImageDecoderModule imageDecoderModule = new ImageDecoderModule();
            SurfaceControlModule surfaceControlModule = new SurfaceControlModule();
            CatalogModule catalogModule = new CatalogModule();
            SearchModule searchModule = new SearchModule();
            ShopModule shopModule = new ShopModule();
            SettingsModule settingsModule = new SettingsModule();
            UpdatesModule updatesModule = new UpdatesModule();
            VendorModule vendorModule = new VendorModule();
            modules.SessionModule sessionModule = new modules.SessionModule();
            // Arguments are positional, and several types appear twice: AnyBinder,
            // WidgetIntentFactory, HttpPingFactory and SessionStateModule. Swapping two of the
            // same type still compiles but hands each module to the other's parameter, so keep the
            // order aligned with AppComponent's constructor. The application context module is the
            // second argument, not the first.
            return new AppComponent(networkConfigModule, applicationContextModule, deviceInfoModule, anyBinder, intentDeepLinkParser, featureToggleModule, widgetIntentFactory, popupIntentFactory, httpPingFactory, shortcutIntentFactory, sessionStateModule, networkEntryModule, connectivityTransportModule, storageInfoModule, retryDecisionModule, widgetBroadcastFactory, lazyInitModule, serializationUtils, httpHeadersModule, fileManifestLoaderModule, resourcesModule, inputHashingModule,
                    responseParsingModule, commonBindingsModule, mapCacheModule, preferencesModule, imageRequestFactory, anyBinder2, navigationInjectorModule, parserModule, widgetIntentFactory2, httpPingFactory2, sessionStateModule2, paramParserModule, shortcutAttributesParser, syncModule, cacheModule, syncResolverModule, httpUrlLoaderModule, networkPingFactory, deviceFactoryModule, sceneModule, networkResponseParsing,
                    flowManagerModule, storeModule, networkFilesModule, intentVersionModule, mapCacheBindingsModule, uidFactory, routeConfigFactory, deviceBindingsModule, imageDecoderModule, surfaceControlModule, catalogModule, searchModule, shopModule, settingsModule, updatesModule, vendorModule, sessionModule);
        }
    });

    @Override
    public final Object getComponent() {
        // Callers all get the single instance built by the supplier above. The first call to this
        // method or to onCreate triggers construction.
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from configuring twice. Casting to App means only
        // that subclass can be configured here; any other subclass fails with ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((AppConfigurer) this.componentHolder.generatedComponent()).configure((App) this);
        }
        // super.onCreate runs after configuration, so configured members are in place before it.
        super.onCreate();
    }
}
