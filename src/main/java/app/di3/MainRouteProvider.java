/*
 * View-model component that exposes one provider, keyed by the MainViewModel class name, which
 * assembles a new MainViewModel from application and feature dependencies.
 * ComponentPairHolder.build creates it. MainRouteFactory reads the two components both through its
 * own fields and through its owner, and both routes lead to the same objects.
 */
package app.di3;

import android.app.Application;

import analytics.events.EventSender;

import deeplinkanalytics.DeeplinkAnalytics;

import autoupdate.IsAutoUpdateSupportedInteractorImpl;
import autoupdate.SilentUpdateAvailabilityChecker;

import app.device.info.DeviceInfoProvider;

import app.eventqueue.EventQueue;

import app.feature.AppFeatures;

import app.install.data.InstallStateProvider;

import app.installed.StoreAppDeps;

import app.lifecycle2.AppLifecycleHolder;

import app.navigation.NavDeeplinkHandler;
import app.navigation.NavigationController;

import app.session2.NonceRepository;

import app.storeapp.StoreAppFeature;

import ui.snackbar.SnackbarMessage;

import ru.vk.store.feature.installedapp.update.tv.impl.domain.InstalledAppUpdateTvRemoteConfig;

public final class MainRouteProvider extends BaseProvider {
    public final AppComponent appComponent;
    public final MainComponent featureComponent;
    public final MainRouteFactory provider;

    public MainRouteProvider(AppComponent appComponent, MainComponent featureComponent) {
        this.appComponent = appComponent;
        this.featureComponent = featureComponent;
        // The component fields are assigned first; the factory keeps this instance as owner and
        // later reads those fields through it in get.
        this.provider = new MainRouteFactory<>(appComponent, featureComponent, this);
    }

    @Override
    public final java.util.Map a() {
        // A new map is built on each call; its single entry maps the class name to the one
        // provider held by this instance.
        com.google.common.collect.ImmutableMap keys = com.google.common.collect.ImmutableMap.of("ru.vk.store.tv.app.presentation.MainViewModel", this.provider);
        return dagger.internal.LazyClassKeyMap.of(keys);
    }

    @Override
    public final void b() {
    }

    /**
     * Each get constructs a new MainViewModel and new wrapper objects. Whether the component providers
     * return shared instances is up to them.
     */
    public static final class MainRouteFactory<T> implements dagger.internal.Provider<T> {
        public final AppComponent appComponent;
        public final MainComponent featureComponent;
        public final MainRouteProvider owner;

        public MainRouteFactory(AppComponent appComponent, MainComponent featureComponent, MainRouteProvider owner) {
            this.appComponent = appComponent;
            this.featureComponent = featureComponent;
            this.owner = owner;
        }

        @Override
        public final T get() {
            // owner.appComponent and owner.featureComponent are the same objects as this factory's
            // fields, because the constructor receives them together, so every dependency comes
            // from one graph.
            MainRouteProvider owner = this.owner;
            AppComponent ownerAppComponent = owner.appComponent;
            InstallStateProvider storeAppRepo = ownerAppComponent.getStoreAppRepo();
            StoreAppFeature statusProvider = ownerAppComponent.statusProvider.get();
            // StoreAppDeps combines the store-app repository with the status feature taken from
            // the component's provider.
            StoreAppDeps storeAppDeps = new StoreAppDeps(storeAppRepo, statusProvider);
            AppComponent appComponent = this.appComponent;
            EventQueue<Object> eventQueue = appComponent.appEventQueueProvider.get();
            EventQueue<SnackbarMessage> snackbarEventQueue = appComponent.snackbarQueueProvider.get();
            AppLifecycleHolder lifecycleHolder = appComponent.appLifecycleProvider.get();
            DeeplinkAnalytics appSync = appComponent.createInstalledAppSync();
            MainComponent featureComponent = this.featureComponent;
            NavDeeplinkHandler deeplinkHandler = featureComponent.navDeeplinkHandler.get();
            NavigationController navigator = featureComponent.createNavigationLib();
            EventSender eventSender = (EventSender) owner.featureComponent.eventSenderProvider.get();
            // The event sender from the feature component's provider is cast and wrapped for
            // analytics.
            AppAnalyticsHolder analyticsHolder = new AppAnalyticsHolder(eventSender);
            AppFeatures appFeatures = appComponent.getInstalledAppFeature();
            Application application = appFeatures.application;
            DeviceInfoProvider deviceInfo = appFeatures.deviceInfo;
            NonceRepository nonceRepository = appFeatures.fileStore.createPackageInfoProvider();
            // The silent-update checker needs the application, the device info and the provider
            // created from the feature's file store.
            SilentUpdateAvailabilityChecker silentUpdateAvailabilityChecker = new SilentUpdateAvailabilityChecker(application, deviceInfo, nonceRepository);
            // The lazyStore value is cast to the remote config type, so a different stored type
            // would fail here with ClassCastException.
            InstalledAppUpdateTvRemoteConfig remoteConfig = (InstalledAppUpdateTvRemoteConfig) appFeatures.lazyStore.getValue();
            IsAutoUpdateSupportedInteractorImpl isAutoUpdateSupportedInteractor = new IsAutoUpdateSupportedInteractorImpl(silentUpdateAvailabilityChecker, remoteConfig);
            // Arguments are positional and their order must match the MainViewModel constructor. The
            // unchecked cast to T means callers must ask for the MainViewModel type.
            return (T) new ru.vk.store.tv.app.presentation.MainViewModel(storeAppDeps, eventQueue, snackbarEventQueue, lifecycleHolder, appSync, deeplinkHandler, navigator, analyticsHolder, isAutoUpdateSupportedInteractor);
        }
    }
}
