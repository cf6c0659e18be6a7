/*
 * Activity-level component that hands out view-model keys and a view-model component builder. It
 * also fills fields of MainActivity and RequestPermissionActivity from the application and feature
 * components. ComponentHolder.build creates it, and both components are passed unchanged to
 * everything it builds.
 */
package app.di3;

import common.ViewModelFactoriesProvider;
import common.WidgetViewModelFactoriesProvider;

import dagger.internal.Preconditions;

import app.install.presentation.InstallDialogsDependencies;

import delegate.ActivityDelegateFactory;

import app.permission.request.PermissionRequestTarget;

import blocks.ComposedBlockFactoriesProvider;

import kotlin.jvm.internal.Intrinsics;

import ru.vk.store.feature.permission.impl.presentation.RequestPermissionActivity;
import ru.vk.store.tv.app.presentation.MainActivity;

public final class AppRouteProvider implements zs.ActivityViewModelEntryPoint, dagger.hilt.internal.GeneratedComponent, PermissionRequestTarget, ActivityConfigurer {
    public final AppComponent appComponent;
    public final MainComponent featureComponent;

    public AppRouteProvider(AppComponent appComponent, MainComponent featureComponent) {
        this.appComponent = appComponent;
        this.featureComponent = featureComponent;
    }

    @Override
    public final zs.ViewModelKeysAndBuilder a() {
        // Registers a single view-model key, the MainViewModel class name, marked TRUE; the map is
        // keyed by class-name strings rather than Class objects.
        Boolean value = Boolean.TRUE;
        com.google.common.collect.ImmutableMap keys = com.google.common.collect.ImmutableMap.of("ru.vk.store.tv.app.presentation.MainViewModel", value);
        java.util.Map keyMap = dagger.internal.LazyClassKeyMap.of(keys);
        // The builder gets the same two components, so view models come from the same graph as
        // this activity component.
        ComponentPairHolder holder = new ComponentPairHolder(this.appComponent, this.featureComponent);
        return new zs.ViewModelKeysAndBuilder(keyMap, holder);
    }

    @Override
    public final void configure(MainActivity target) {
        target.browserFeature = this.appComponent.getStorageFeature();
        MainComponent featureComponent = this.featureComponent;
        target.navigator = featureComponent.createNavigationLib();
        target.navDeclarationFactory = new MainScreenDefaults();
        target.composedBlockFactoriesProvider = new ComposedBlockFactoriesProvider();
        target.viewModelFactoriesProvider = new ViewModelFactoriesProvider();
        // The dependencies are fetched through the component's provider on every configure call.
        InstallDialogsDependencies feature = featureComponent.installInteractionProvider.get();
        Intrinsics.checkNotNullParameter(feature, "feature");
        ActivityDelegateFactory registry = feature.installDialogsScreen();
        // Throws if installDialogsScreen returned null, before the activity field is assigned.
        Preconditions.checkNotNullFromProvides(registry);
        target.lifecycleFeatureFactory = registry;
        target.widgetViewModelFactoriesProvider = new WidgetViewModelFactoriesProvider();
        target.manualFeatureProvider = featureComponent.createAnalyticsSettings();
    }

    @Override
    public final void inject(RequestPermissionActivity target) {
        // The permission activity gets only the manual feature field, created the same way as in
        // configure.
        target.manualFeatureProvider = this.featureComponent.createAnalyticsSettings();
    }
}
