/*
 * Assembles the feature objects of one screen-level scope from an AppComponent and a set of module
 * objects passed to the constructor. Every binding is a SwitchingProvider that picks a
 * construction recipe by integer id. A few are wrapped in DoubleCheck.provider so they yield one
 * instance per MainComponent, while the rest build a new object on each get(). Almost every recipe
 * reaches the shared DeeplinkRouter through navigationLibProvider, whose target is set late so the
 * router and its deep-link handler can each refer to the other. createAnalyticsSettings publishes
 * the providers, keyed by class, inside a FeatureLocator.
 */
package app.di3;

import account.AccountFeature;
import analytics.AnalyticsSenderHolder;
import analytics.events.AnalyticsReporter;
import analytics.events.AnalyticsStateManager;
import analytics.events.EventSender;
import analytics.events.ScreenPoint;
import analytics2.AppDependencies;
import app.analytics3.AnalyticsConfigHolder;
import app.analytics3.AnalyticsEventDispatcherWithConfig;
import app.analytics3.AnalyticsUuidProvider;
import app.analytics3.DefaultAnalyticsConfig;
import app.analytics7.AnalyticsDeviceConfig;
import api.serialization.UninstallStatusAdapter;
import app.auth.factories.RemoteConfigHolder;
import app.auth2.SecretStore;
import app.base.ApiBase;
import dagger.hilt.android.internal.Contexts;
import app.context.ApplicationHolder;
import app.contract.ComponentContract;
import app.contracts2.SearchFeatureContract;
import app.details.tv.AppDetailsDeepLinkHandler;
import app.device.info.DeviceModule;
import dagger.internal.Preconditions;
import app.di.storeapp.ScreenModule;
import app.di.storeapp.StoreAppModule;
import app.feature.AnalyticsScreen;
import app.feature.AppFeatures;
import app.feature.factory.FeatureFactory;
import app.featureapi.ScopedFeatureApi;
import app.featureapi2.ComponentApi;
import app.featureapi2.ComponentDependencies;
import app.files.FileSource;
import app.flow.source.ItemFlowSource;
import app.install.paths.InstalledAppsSource;
import app.install.presentation.InstallDialogsComponent;
import app.install.presentation.InstallDialogsDependencies;
import app.install4.InstallAppComponent;
import app.install6.InstallIntentFactory;
import app.installer.InstallFileUriProvider;
import app.installer.InstallerModule;
import app.localization.LocalizationComponent;
import app.navigation.BackStackController;
import app.navigation.BackStackResolver;
import app.navigation.BackStackSnapshot;
import app.navigation.ColorInterpolator;
import app.navigation.InstallDestinationNavigator;
import app.navigation.NavDeeplinkHandler;
import app.navigation.NavDisplayConfig;
import app.navigation.NavStateHolder;
import app.navigation.NavigationController;
import app.navigation2.DeeplinkRouter;
import app.navigation4.DefaultLists;
import app.navigation4.Screen;
import app.onboarding.OnboardingComponent;
import app.scope.AppScope;
import app.screen.ScreenComponentImpl;
import app.rustore.api.SearchTvComponent;
import app.rustore.api.SearchTvFeature;
import app.settings.contract.SettingsDependencies;
import app.source.NoticeSource;
import app.status.NavigationComponent;
import app.status.StoreAppScreenComponent;
import app.status.LanveVexDeps;
import app.lanvevex.OnboardingModule;
import app.lanvevex.LanveVexModule;
import app.tracking.TrackerProvider;
import app.tv.core.Protocol;
import androidx.navigation3.runtime.NavKey;
import app.rustore.update2.UpdateDependencies;
import app.rustore.update2.UpdateNavigationComponent;
import app.util.AnnotationUtils;
import app.util.AppRouterDependencies;
import app.util.AwaitAllKt;
import app.util.CharSequenceUtils;
import app.util.CloseUtils;
import app.util.ConfigurerHelper;
import app.util.FeatureDependencies;
import app.util.HashBooleanKt;
import app.util.HashUtils;
import app.util.InstantClock;
import app.util.NavigationDependencies;
import app.util.ResourceHelpers;
import app.util.ScreenAnalyticsHolder;
import app.util.ScreenDependencies;
import app.util.StatusHolder;
import app.util.StoreModuleHelper;
import app.util.UiHelpersKt;
import app.util.ViewHelpers;
import gardevex.AppComponents;
import appflow.AppFlow;
import appsettings.AnalyticsHolder;
import cache.disk.api.CacheHandle;
import app.legalinfo.api.CatalogFeature;
import component.FeatureComponent;
import featureholder.FeatureHolder;
import app.update2.GsonComponent;
import dependencies.HelpDependencies;
import install.InstallFeature;
import installanalytics.InstallAnalytics;
import installedapp.AppInstallScreenComponent;
import installedapp.InstalledAppDependencies;
import deeplinkanalytics.DeeplinkAnalytics;
import installedsync.InstalledAppSyncFactory;
import installinteraction.StatusFeature;
import installstate.InstallState;
import app.feature.LanguageFeature;
import lists.ListsFeature;
import app.work.FeatureLocator;
import menu.MenuFeature;
import app.menu.installedapp.MenuFeatureDependencies;
import messages.MessageFeature;
import net.eldatra.PageFetcher;
import app.network2.NetworkDependencies;
import app.network2.ScreenAnalyticsTracker;
import alnetix.repository.AlneTixRepository;
import notification.NotificationFeature;
import app.feature2.AppComponentFactory;
import push.PushTokenFeature;
import recommendation.RecommendationStateFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import app.actions.UninstallRequesterHolder;
import retained.RetainedFeatureFactory;
import ru.vk.store.feature.storeapp.install.impl.domain.EnqueueInstallUseCase;
import ru.vk.store.lib.navigation.internal.EmptyBackStackDestination;
import screen.scope.ScreenScope;
import screenfeature.ScreenFeature;
import screennavigation.ScreenNavigationFeature;
import screensettings.ScreenSettings;
import search.SearchFeature;
import app.components.AppServices;
import dagger.hilt.android.ActivityRetainedLifecycle;
import storage.StorageHolder;
import app.storeapp.StoreAppFeature;
import storeapp.status.usecase.GetStatusedAppFlowUseCaseImpl;
import app.status.api.LanveVexBaseComponent;
import subscriptions.FeatureApi;
import app.uninstall.StringResolver;
import app.uninstall.UninstallFlow;
import helpfeature.UpdateFeature;
import jalnenex.NavigatorHolder;
import java.util.LinkedHashMap;
import android.app.Application;
import android.content.Context;

public final class MainComponent extends BaseScreen {
    /**
     * Self-reference that createNavigator hands to each ComponentHolder it creates.
     */
    public final MainComponent thisComponent = this;

    /**
     * Parent source of app-wide bindings; the constructor passes this same reference to every
     * SwitchingProvider it creates.
     */
    public final AppComponent appComponent;

    /**
     * Constructor arguments stored as given; nothing in this class reassigns them.
     */
    public final AwaitPainterKt analyticsLib;

    public final NavigationDependencies navigationFeature;

    public final ParcelHelper settingsFeature;

    public final StatusHolder screenPointLib;

    public final UiHelpersKt storeAppFeature;

    public final DiStateGuards diStateGuards;

    public final AnnotationUtils annotationUtils;

    public final AppRouterDependencies appRouterDependencies;

    public final SdkStatHelper sdkStatHelper;

    public final ViewHelpers viewHelpers;

    public final ScreenDependencies screenDependencies;

    public final FeatureDependencies featureDependencies;

    public final ResourceHelpers resourceHelpers;

    public final UiHelpers uiHelpers;

    public final CloseUtils closeUtils;

    public final HashUtils hashUtils;

    public final CollectionUtils collectionUtils;

    public final JsonOptionsHelper jsonOptionsHelper;

    public final CharSequenceUtils charSequenceUtils;

    public final AwaitAllKt appStateLib;

    public final UserIdHashing storeLib;

    public final HashBooleanKt installFeature;

    public final ScreenAnalyticsHolder screenAnalyticsHolder;

    public final InstantClock instantClock;

    public final TreeChildrenAdapter treeChildrenAdapter;

    /**
     * Id 0 behind DoubleCheck, so getRouterDependency returns one RetainedLifecycleImpl for the
     * life of this component.
     */
    public final dagger.internal.Provider<ActivityRetainedLifecycle> analyticsProvider;

    /**
     * The SwitchingProvider fields that are not wrapped in DoubleCheck.provider at construction build a new
     * object on every get(), because each case of get() ends in a constructor or a create* call.
     */
    public final SwitchingProvider featureProvider;

    /**
     * Id 4, cached, so the DeeplinkRouter built by case 3 receives one DefaultLists per component.
     */
    public final dagger.internal.Provider<DefaultLists> notificationProvider;
    /**
     * Its target is assigned in the constructor to the cached id 3, so every cast of get() to
     * DeeplinkRouter in this class yields the same router. get() must not run before that
     * assignment.
     */
    public final et.DelegateFactory navigationLibProvider;
    /**
     * Id 7, not cached: each get() recomputes the ScreenPoint from the navigator's state at that
     * moment, so a holder of this provider sees the screen that is current when it asks.
     */
    public final SwitchingProvider screenPointProvider;

    /**
     * Id 6, not cached: each get() builds a new dispatcher, and that dispatcher captures the
     * ScreenPoint current at the time it is built.
     */
    public final SwitchingProvider eventSenderProvider;

    /**
     * Id 5, cached. Case 3 receives this provider rather than its value, so the router can exist
     * before the handler is built.
     */
    public final dagger.internal.Provider<NavDeeplinkHandler> navDeeplinkHandler;

    /**
     * Id 2; each get() wraps the shared router in a new NavigationComponent.
     */
    public final SwitchingProvider navigationComponentProvider;

    /**
     * Ids 8, 9 and 10; none is cached.
     */
    public final SwitchingProvider storeAppScreenProvider;
    public final SwitchingProvider analyticsScreenProvider;
    public final SwitchingProvider installFeatureProvider;

    public final SwitchingProvider updateFeatureProvider;

    /**
     * Id 13, cached. Id 12 (componentDependencies) returns this same cached object, so both fields
     * hand out one instance.
     */
    public final dagger.internal.Provider<ComponentDependencies> retainedFeatureProvider;

    /**
     * Id 12 performs no construction of its own; it forwards the cached id 13 result after a null
     * check.
     */
    public final SwitchingProvider componentDependencies;

    public final SwitchingProvider installAppComponentProvider;

    public final SwitchingProvider catalogFeatureProvider;

    public final SwitchingProvider featureComponentProvider;

    public final SwitchingProvider onboardingProvider;

    public final SwitchingProvider gsonProvider;

    public final SwitchingProvider screenModuleProvider;

    public final SwitchingProvider updateNavigationProvider;

    public final SwitchingProvider screenDependenciesProvider;

    public final SwitchingProvider searchTvProvider;

    public final SwitchingProvider languageProvider;

    public final SwitchingProvider listsProvider;

    public final SwitchingProvider onboardingModuleProvider;

    public final SwitchingProvider accountFeatureProvider;

    public final SwitchingProvider settingsFeatureProvider;

    public final SwitchingProvider toggleFeatureProvider;

    public final SwitchingProvider screenNavigationProvider;

    public final SwitchingProvider appInstallScreenProvider;
    /**
     * Id 31, cached, so a single InstallDialogsDependencies, with its intent factory and
     * repository, serves the whole component.
     */
    public final dagger.internal.Provider<InstallDialogsDependencies> installInteractionProvider;

    // Builds the dependency selected by providerId on each call.
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponent componentRef;

        public final MainComponent ownerRef;

        /**
         * Fixed at construction and used as the switch key in get(). An id outside 0 to 31 is
         * accepted here and fails only on the first get(), with an AssertionError.
         */
        public final int providerId;

        /**
         * Only stores its arguments. The owner fields a case needs are read when get() runs, which
         * lets the MainComponent constructor create providers before all of its own fields are
         * set.
         */
        public SwitchingProvider(AppComponent componentRef, MainComponent ownerRef, int providerId) {
            this.componentRef = componentRef;
            this.ownerRef = ownerRef;
            this.providerId = providerId;
        }

        /**
         * The cast to T is unchecked. A caller that expects the wrong type finds out only when it
         * uses the result, through a ClassCastException.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            AppComponent appComponent = componentRef;
            MainComponent owner = ownerRef;
            int id = providerId;
            switch (id) {
                case 0: {
                    return (T) new RetainedLifecycleImpl();
                }
                case 1: {
                    // Pulls four app-level bindings. getHostFeature() is called again on every
                    // get(), because this id is not cached.
                    AwaitPainterKt analyticsLib = owner.analyticsLib;
                    DeviceModule deviceModule = appComponent.deviceInfoProvider.get();
                    FeatureFactory featureFactory = appComponent.getHostFeature();
                    AnalyticsStateManager analyticsState = appComponent.analyticsStateProvider.get();
                    AppDependencies appDependencies = appComponent.tracerProvider.get();
                    return (T) new AnalyticsDeviceConfig(deviceModule, featureFactory, analyticsState, appDependencies);
                }
                case 2: {
                    NavigationDependencies navigationDependencies = owner.navigationFeature;
                    // The cast relies on navigationLibProvider resolving to the cached id 3
                    // router.
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    return (T) new NavigationComponent(deeplinkRouter);
                }
                // Case 3 builds the DeeplinkRouter that backs navigationLibProvider.
                case 3: {
                    // Case 3 runs once per component because its result is cached. Since
                    // DefaultLists is cached as well, that single router holds the single
                    // DefaultLists instance.
                    DefaultLists defaultLists = owner.notificationProvider.get();
                    // Serves only to throw a NullPointerException when componentRef is null.
                    appComponent.getClass();
                    ColorInterpolator colorInterpolator = ColorInterpolator.INSTANCE;
                    // Passing the provider instead of calling get() matters here. Case 5 calls
                    // navigationLibProvider.get(), so building the handler now would have router
                    // construction and handler construction each waiting on the other.
                    dagger.internal.Provider<NavDeeplinkHandler> navDeeplinkHandler = owner.navDeeplinkHandler;
                    return (T) new DeeplinkRouter(defaultLists, colorInterpolator, navDeeplinkHandler);
                }
                case 4: {
                    return (T) new DefaultLists();
                }
                // Case 5 builds the ExternalDeeplinkHandler. It needs a finished DeeplinkRouter, so
                // it must only run once case 3 has returned, never while case 3 is still running.
                case 5: {
                    ParcelHelper parcelHelper = owner.settingsFeature;
                    // Each createStoreFeature() call builds a new StoreAppScreenComponent. Only
                    // the handler read from its lazy screenPoint is kept, and a null handler
                    // throws before anything else is built.
                    AppDetailsDeepLinkHandler deepLinkHandler = owner.createStoreFeature().screenPoint.getValue();
                    Preconditions.checkNotNull(deepLinkHandler);
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    InstalledAppsSource installedAppsSource = appComponent.getRatingRepo();
                    // Forces the install-notification binding to resolve and throws, naming
                    // "feature", if it is null. The value is not passed on.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnalyticsSenderHolder) appComponent.installNotificationProvider.get(), "feature");
                    InstalledAppSyncFactory installedAppSyncFactory = new InstalledAppSyncFactory();
                    // A separate InstallFeature is built just to read its lazy state. It is not
                    // one of the instances that case 10 returns.
                    InstallState installState = new InstallFeature(deeplinkRouter, installedAppsSource, installedAppSyncFactory).lazyState.getValue();
                    Preconditions.checkNotNull(installState);
                    // Builds a new AppInstallScreenComponent, reads its lazy presenter and casts
                    // it to NavigatorHolder. A null presenter throws.
                    NavigatorHolder navigatorHolder = (NavigatorHolder) owner.createRecommendationFeature().presenterLazy.getValue();
                    Preconditions.checkNotNull(navigatorHolder);
                    AppFlow appFlow = new AppFlow();
                    // The method reference binds handleDeepLink to this particular handler
                    // instance. createNavigationLib() supplies the dispatcher of the shared
                    // router.
                    return (T) new ExternalDeeplinkHandler(deepLinkHandler::handleDeepLink, installState, navigatorHolder, appFlow, owner.createNavigationLib());
                }
                case 6: {
                    UserIdHashing storeLib = owner.storeLib;
                    // checkNotNullParameter on the next lines throws, naming "lib", if this
                    // binding is null. Otherwise uuidProvider and stateManager are read from its
                    // lazy holders.
                    AnalyticsConfigHolder analyticsConfigHolder = appComponent.analyticsFeatureProvider.get();
                    com.google.common.collect.ImmutableSet logger = appComponent.createLogger();
                    // The ScreenPoint is computed once at this point and stays fixed inside the
                    // dispatcher. Later navigation is reflected only by a new
                    // eventSenderProvider.get().
                    ScreenPoint screenPoint = (ScreenPoint) owner.screenPointProvider.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsConfigHolder, "lib");
                    AnalyticsUuidProvider uuidProvider = analyticsConfigHolder.uuidProvider.getValue();
                    AnalyticsStateManager stateManager = analyticsConfigHolder.stateManager.getValue();
                    return (T) new AnalyticsEventDispatcherWithConfig(uuidProvider, stateManager, logger, screenPoint);
                }
                case 7: {
                    UserIdHashing storeLib = owner.storeLib;
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deeplinkRouter, "lib");
                    InstallDestinationNavigator installDestinationNavigator = deeplinkRouter.createRouter();
                    // Fallback returned whenever the navigation state cannot be resolved to a
                    // screen, and also for a modal screen that has no tab screen below it.
                    ScreenPoint screenPoint = DefaultAnalyticsConfig.DEFAULT;
                    NavigationController navigator = installDestinationNavigator.nav3Navigator;
                    // A null stack state, or a null back stack, resolves to NoScreen and therefore
                    // to DEFAULT.
                    NavStateHolder stackState = navigator.getStackState();
                    Screen screen;
                    if (stackState != null) {
                        BackStackController backStack = stackState.getBackStackController();
                        if (backStack == null) {
                            screen = Screen.NoScreen.INSTANCE;
                        } else {
                            LinkedHashMap nestedStates = navigator.tabStates;
                            NavDisplayConfig declaration = navigator.navConfig;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nestedStates, "nestedStates");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(declaration, "declaration");
                            // currentKey is the top of the back stack and is null when the stack
                            // is empty. currentSnapshot is the nested state stored under the top
                            // index; for an empty stack that index is -1.
                            NavKey currentKey = kotlin.collections.CollectionsKt.lastOrNull(backStack);
                            BackStackSnapshot currentSnapshot = (BackStackSnapshot) nestedStates.get(kotlin.collections.CollectionsKt.getLastIndex(backStack));
                            // An empty stack, or a stack whose top is the
                            // EmptyBackStackDestination marker, yields NoScreen.
                            if (currentKey != null && !currentKey.equals(EmptyBackStackDestination.INSTANCE)) {
                                // A non-null display type marks the top key as drawn over other
                                // screens, so it is treated as a modal whose tab context must be
                                // searched for below it.
                                if (declaration.displayTypeOf(currentKey) != null) {
                                    // Two copies of the top index: lastIndex stays fixed so the
                                    // previous key can be found, while index walks downward
                                    // through the loop.
                                    int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(backStack);
                                    int index = kotlin.collections.CollectionsKt.getLastIndex(backStack);
                                    Screen.TabScreen tabScreen;
                                    // Nearest nested state, searched from the top of the back stack down.
                                    while (true) {
                                        if (index < 0) {
                                            tabScreen = null;
                                            break;
                                        }
                                        // Example: back stack [A, B] with a nested state stored
                                        // only under index 0. Index 1 finds nothing, index 0 finds
                                        // A's state, and that state becomes tabScreen. If no index
                                        // from the top down to 0 has a state, tabScreen stays
                                        // null.
                                        BackStackSnapshot snapshot = (BackStackSnapshot) nestedStates.get(index);
                                        if (snapshot != null) {
                                            tabScreen = BackStackResolver.resolveNavTitles(snapshot, declaration);
                                            break;
                                        }
                                        index--;
                                    }
                                    // getOrNull returns null when lastIndex - 1 is -1, which
                                    // happens with a one-entry stack. titleFor then receives that
                                    // null as the previous key.
                                    NavKey previousKey = kotlin.collections.CollectionsKt.getOrNull(backStack, lastIndex - 1);
                                    String screenName = BackStackResolver.titleFor(currentKey, declaration);
                                    String previousScreenName = BackStackResolver.titleFor(previousKey, declaration);
                                    String tabName = tabScreen != null ? tabScreen.tabName : null;
                                    screen = new Screen.ModalScreen(screenName, previousScreenName, tabScreen, tabName);
                                } else if (currentSnapshot != null) {
                                    screen = BackStackResolver.resolveNavTitles(currentSnapshot, declaration);
                                } else {
                                    screen = Screen.NoScreen.INSTANCE;
                                }
                            } else {
                                screen = Screen.NoScreen.INSTANCE;
                            }
                        }
                    } else {
                        screen = Screen.NoScreen.INSTANCE;
                    }
                    // For a modal, all three names come from the tab screen found below it, not
                    // from the modal's own titles. When no tab screen was found, the result stays
                    // DEFAULT.
                    if (screen instanceof Screen.ModalScreen) {
                        Screen.TabScreen tabScreen = ((Screen.ModalScreen) screen).tabScreenScope;
                        if (tabScreen != null) {
                            String screenName = tabScreen.screenName;
                            String previousScreenName = tabScreen.previousScreenName;
                            String tabName = tabScreen.tabName;
                            // Each null name becomes "". For example, a tab screen with screenName
                            // "X" and no previous screen or tab name gives ScreenPoint("X", "",
                            // "").
                            screenPoint = new ScreenPoint(screenName == null ? "" : screenName, previousScreenName == null ? "" : previousScreenName, tabName == null ? "" : tabName);
                        }
                    } else if (screen instanceof Screen.TabScreen) {
                        Screen.TabScreen tabScreen = (Screen.TabScreen) screen;
                        String screenName = tabScreen.screenName;
                        String previousScreenName = tabScreen.previousScreenName;
                        String tabName = tabScreen.tabName;
                        screenPoint = new ScreenPoint(screenName == null ? "" : screenName, previousScreenName == null ? "" : previousScreenName, tabName == null ? "" : tabName);
                    } else if (!(screen instanceof Screen.NoScreen)) {
                        // Any Screen subtype other than ModalScreen, TabScreen or NoScreen throws
                        // here rather than silently falling back to DEFAULT.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    Preconditions.checkNotNull(screenPoint);
                    return (T) screenPoint;
                }
                case 8: {
                    ParcelHelper parcelHelper = owner.settingsFeature;
                    // Returns a new StoreAppScreenComponent on every get(); this id is not cached.
                    return (T) owner.createStoreFeature();
                }
                case 9: {
                    UiHelpersKt uiHelpersKt = owner.storeAppFeature;
                    AppFeatures appFeatures = appComponent.installedAppProvider.get();
                    // Each get() of this id also builds a new EventSender, bound to the screen
                    // point current at that moment.
                    EventSender eventSender = (EventSender) owner.eventSenderProvider.get();
                    AnalyticsStateManager analyticsState = appComponent.analyticsStateProvider.get();
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    return (T) new AnalyticsScreen(appFeatures, eventSender, analyticsState, deeplinkRouter);
                }
                case 10: {
                    HashBooleanKt hashBooleanKt = owner.installFeature;
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    // The same steps as in case 5, except that here the InstallFeature itself is
                    // returned rather than only its state.
                    InstalledAppsSource installedAppsSource = appComponent.getRatingRepo();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnalyticsSenderHolder) appComponent.installNotificationProvider.get(), "feature");
                    InstalledAppSyncFactory installedAppSyncFactory = new InstalledAppSyncFactory();
                    return (T) new InstallFeature(deeplinkRouter, installedAppsSource, installedAppSyncFactory);
                }
                case 11: {
                    DiStateGuards diStateGuards = owner.diStateGuards;
                    AnalyticsConfigHolder analyticsConfigHolder = appComponent.analyticsFeatureProvider.get();
                    // A new UpdateFeature on each get(), built around the app-level analytics
                    // config holder.
                    return (T) new UpdateFeature(analyticsConfigHolder);
                }
                case 12: {
                    AnnotationUtils annotationUtils = owner.annotationUtils;
                    // Returns the cached id 13 object after a null check that names
                    // "inAppNotificationRetainedFeature", so repeated get() calls return one
                    // instance.
                    ComponentDependencies componentDependencies = owner.retainedFeatureProvider.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(componentDependencies, "inAppNotificationRetainedFeature");
                    return (T) componentDependencies;
                }
                case 13: {
                    AnnotationUtils annotationUtils = owner.annotationUtils;
                    // Runs once per component, because retainedFeatureProvider wraps this id in
                    // DoubleCheck.
                    return (T) new RetainedFeatureFactory();
                }
                case 14: {
                    AppRouterDependencies appRouterDependencies = owner.appRouterDependencies;
                    StoreModuleHelper storeModuleHelper = appComponent.storeModule;
                    MessageFeature messageFeature = appComponent.getUpdatesFeature();
                    // Both values come from the lazy holders of the MessageFeature that
                    // getUpdatesFeature() returns. The string resolver is wrapped before the
                    // adapter receives it.
                    UninstallFlow uninstallFlow = messageFeature.uninstallFlow.getValue();
                    StringResolver stringResolver = messageFeature.stringResolver.getValue();
                    UninstallRequesterHolder resolverAdapter = new UninstallRequesterHolder(stringResolver);
                    UninstallStatusAdapter uninstallStatusAdapter = new UninstallStatusAdapter(uninstallFlow, resolverAdapter);
                    // Every get() asks the store app implementation for a new enqueue use case.
                    EnqueueInstallUseCase enqueueInstallUseCase = appComponent.getStoreAppImpl().createEnqueueInstallUseCase();
                    InstalledAppsSource installedAppsSource = appComponent.getRatingRepo();
                    StoreAppFeature storeAppFeatureApi = appComponent.storeAppProvider.get();
                    MessageFeature appFeature = appComponent.appFeatureProvider.get();
                    EventSender eventSender = (EventSender) owner.eventSenderProvider.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appFeature, "feature");
                    // InstallAnalytics wraps the new sender built on the line before. The screen
                    // point fetched next is a fixed value, so it does not follow later navigation.
                    InstallAnalytics installAnalytics = new InstallAnalytics(eventSender);
                    ScreenPoint screenPoint = (ScreenPoint) owner.screenPointProvider.get();
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    return (T) new InstallAppComponent(uninstallStatusAdapter, enqueueInstallUseCase, installedAppsSource, storeAppFeatureApi, installAnalytics, screenPoint, deeplinkRouter);
                }
                case 15: {
                    SdkStatHelper sdkStatHelper = owner.sdkStatHelper;
                    AnalyticsStateManager analyticsState = appComponent.analyticsStateProvider.get();
                    // Takes only the app-level analytics state.
                    return (T) new CatalogFeature(analyticsState);
                }
                case 16: {
                    ViewHelpers viewHelpers = owner.viewHelpers;
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    EventSender eventSender = (EventSender) owner.eventSenderProvider.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deeplinkRouter, "navigationLib");
                    // checkNotNullParameter throws, naming "navigationLib", if the router is null.
                    return (T) new FeatureComponent(deeplinkRouter, eventSender);
                }
                case 17: {
                    ScreenDependencies screenDependencies = owner.screenDependencies;
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    EventSender eventSender = (EventSender) owner.eventSenderProvider.get();
                    AnalyticsStateManager analyticsState = appComponent.analyticsStateProvider.get();
                    ComponentContract componentContract = appComponent.pushDispatchProvider.get();
                    AppComponents appComponents = appComponent.getStorageFeature();
                    StoreAppModule storeAppModule = appComponent.getAccountFeature();
                    // Combines the shared router with a new sender and five app-level bindings.
                    return (T) new OnboardingComponent(deeplinkRouter, eventSender, analyticsState, componentContract, appComponents, storeAppModule);
                }
                case 18: {
                    FeatureDependencies featureDependencies = owner.featureDependencies;
                    // Reads the stored application object and uses it as the Context.
                    Context context = (Context) appComponent.applicationHolder.application;
                    AnalyticsReporter analyticsReporter = appComponent.analyticsSenderProvider.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AnalyticsSenderHolder) appComponent.installNotificationProvider.get(), "feature");
                    // A new ParamsFactory is built for each GsonComponent. The
                    // install-notification check just before it only fails fast on null.
                    DeeplinkAnalytics.ParamsFactory constructorHelper = new DeeplinkAnalytics.ParamsFactory();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsReporter, "analyticsSender");
                    return (T) new GsonComponent(context, analyticsReporter, constructorHelper);
                }
                case 19: {
                    ResourceHelpers resourceHelpers = owner.resourceHelpers;
                    // Resolves the Application from the context stored in applicationHolder.
                    Application application = Contexts.getApplication((Context) appComponent.applicationHolder.application);
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    StoreAppModule storeAppModule = appComponent.accountProvider.get();
                    // Each ScreenModule gets its own AppComponentFactory from
                    // createPlatformFeature().
                    AppComponentFactory appComponentFactory = owner.createPlatformFeature();
                    // The sender and screen-point providers are passed as providers, not as
                    // values. ScreenModule can therefore take a fresh sender and the current
                    // screen point whenever it needs them.
                    SwitchingProvider eventSenderProvider = owner.eventSenderProvider;
                    AnalyticsStateManager analyticsState = appComponent.analyticsStateProvider.get();
                    SwitchingProvider screenPointProvider = owner.screenPointProvider;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deeplinkRouter, "navigationLib");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeAppModule, "storeAppRecommendationStartTvFeatureImpl");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventSenderProvider, "screenAnalyticsSenderProvider");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsState, "analyticsStateManager");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenPointProvider, "screenPointProvider");
                    return (T) new ScreenModule(application, deeplinkRouter, storeAppModule, appComponentFactory, eventSenderProvider, analyticsState, screenPointProvider);
                }
                case 20: {
                    UiHelpers uiHelpers = owner.uiHelpers;
                    // Uses deferredProvider cast to UpdateDependencies. Cases 21 and 25 instead
                    // call getAutoUpdateFeature().
                    UpdateDependencies updateDependencies = (UpdateDependencies) appComponent.deferredProvider.get();
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    StoreAppFeature storeAppFeatureApi = appComponent.storeAppProvider.get();
                    ItemFlowSource itemFlowSource = appComponent.storeStatusFlowFactory.get();
                    EventSender eventSender = (EventSender) owner.eventSenderProvider.get();
                    AnalyticsStateManager analyticsState = appComponent.analyticsStateProvider.get();
                    // The same cached retained feature that ids 12 and 13 hand out.
                    ComponentDependencies componentDependencies = owner.retainedFeatureProvider.get();
                    AppComponents appComponents = appComponent.getStorageFeature();
                    SecretStore secretStore = appComponent.getCoreLib();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateDependencies, "featureImpl");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deeplinkRouter, "navigationLib");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeAppFeatureApi, "storeAppFeature");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsState, "analyticsStateManager");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(componentDependencies, "inAppNotificationRetainedFeature");
                    return (T) new UpdateNavigationComponent(updateDependencies, deeplinkRouter, storeAppFeatureApi, itemFlowSource, eventSender, analyticsState, componentDependencies, appComponents, secretStore);
                }
                case 21: {
                    UiHelpers uiHelpers = owner.uiHelpers;
                    UpdateDependencies updateDependencies = appComponent.getAutoUpdateFeature();
                    ScreenComponentImpl screenComponent = appComponent.getUpdatesScreen();
                    StoreAppFeature storeAppFeatureApi = appComponent.storeAppProvider.get();
                    RecommendationStateFactory recommendationStateFactory = appComponent.getAppSyncFeature();
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    EventSender eventSender = (EventSender) owner.eventSenderProvider.get();
                    AnalyticsStateManager analyticsState = appComponent.analyticsStateProvider.get();
                    // The type built here is app.screen2.ScreenDependencies, which differs from
                    // this class's screenDependencies field of type app.util.ScreenDependencies.
                    return (T) new app.screen2.ScreenDependencies(updateDependencies, screenComponent, storeAppFeatureApi, recommendationStateFactory, deeplinkRouter, eventSender, analyticsState);
                }
                case 22: {
                    CloseUtils closeUtils = owner.closeUtils;
                    SearchTvFeature searchTvFeature = appComponent.cartProvider.get();
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    LanveVexBaseComponent storeAppLib = appComponent.storeAppLibProvider.get();
                    // Throws, naming "feature", if the store app lib is null. Only its repository
                    // is passed on.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeAppLib, "feature");
                    GetStatusedAppFlowUseCaseImpl getStatusedAppFlowUseCaseImpl = storeAppLib.getStoreAppRepository();
                    PageFetcher pageFetcher = appComponent.getPaymentLib();
                    ApplicationHolder applicationHolder = appComponent.fileStorageProvider.get();
                    EventSender eventSender = (EventSender) owner.eventSenderProvider.get();
                    AnalyticsStateManager analyticsState = appComponent.analyticsStateProvider.get();
                    RemoteConfigHolder remoteConfigHolder = appComponent.getSessionLib();
                    return (T) new SearchTvComponent(searchTvFeature, deeplinkRouter, getStatusedAppFlowUseCaseImpl, pageFetcher, applicationHolder, eventSender, analyticsState, remoteConfigHolder);
                }
                case 23: {
                    HashUtils hashUtils = owner.hashUtils;
                    LocalizationComponent localizationComponent = appComponent.languageProvider.get();
                    EventSender eventSender = (EventSender) owner.eventSenderProvider.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localizationComponent, "languageLib");
                    return (T) new LanguageFeature(localizationComponent, eventSender);
                }
                case 24: {
                    CollectionUtils collectionUtils = owner.collectionUtils;
                    appComponent.getInstalledAppFeature();
                    // ListsFeature takes no constructor arguments.
                    return (T) new ListsFeature();
                }
                case 25: {
                    JsonOptionsHelper jsonOptionsHelper = owner.jsonOptionsHelper;
                    // Combines the launcher module with the shared router and a new sender, plus
                    // app-level bindings.
                    LanveVexModule lanveVexModule = appComponent.appLauncherProvider.get();
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    UpdateDependencies updateDependencies = appComponent.getAutoUpdateFeature();
                    ComponentContract componentContract = appComponent.pushDispatchProvider.get();
                    StoreAppModule storeAppModule = appComponent.getAccountFeature();
                    EventSender eventSender = (EventSender) owner.eventSenderProvider.get();
                    AnalyticsStateManager analyticsState = appComponent.analyticsStateProvider.get();
                    return (T) new OnboardingModule(lanveVexModule, deeplinkRouter, updateDependencies, componentContract, storeAppModule, eventSender, analyticsState);
                }
                case 26: {
                    CharSequenceUtils charSequenceUtils = owner.charSequenceUtils;
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    // Depends only on the shared router.
                    return (T) new AccountFeature(deeplinkRouter);
                }
                case 27: {
                    ScreenAnalyticsHolder screenAnalyticsHolder = owner.screenAnalyticsHolder;
                    NetworkDependencies networkDependencies = appComponent.getCatalogFeature();
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    EventSender eventSender = (EventSender) owner.eventSenderProvider.get();
                    TrackerProvider trackerProvider = new TrackerProvider();
                    // A new TrackerProvider goes into each tracker built here.
                    return (T) new ScreenAnalyticsTracker(networkDependencies, deeplinkRouter, eventSender, trackerProvider);
                }
                case 28: {
                    AwaitAllKt awaitAllKt = owner.appStateLib;
                    // Same as createPlatformFeature(): a new AppComponentFactory on every get().
                    return (T) owner.createPlatformFeature();
                }
                case 29: {
                    InstantClock instantClock = owner.instantClock;
                    Application application = Contexts.getApplication((Context) appComponent.applicationHolder.application);
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    // Application is resolved from the stored context as in case 19.
                    return (T) new ScreenNavigationFeature(application, deeplinkRouter);
                }
                case 30: {
                    StatusHolder statusHolder = owner.screenPointLib;
                    // A new AppInstallScreenComponent on every get().
                    return (T) owner.createRecommendationFeature();
                }
                case 31: {
                    TreeChildrenAdapter treeChildrenAdapter = owner.treeChildrenAdapter;
                    // Runs once per component, because installInteractionProvider is cached.
                    InstallDialogsComponent installDialogsComponent = appComponent.installSessionProvider.get();
                    DeeplinkRouter deeplinkRouter = (DeeplinkRouter) owner.navigationLibProvider.get();
                    AnalyticsReporter analyticsReporter = appComponent.analyticsSenderProvider.get();
                    FeatureFactory featureFactory = appComponent.getHostFeature();
                    InstallerModule installerModule = appComponent.installerFacadeProvider.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(installerModule, "lib");
                    Context context = installerModule.context;
                    // The installer module's context feeds a new file URI provider, which in turn
                    // feeds the intent factory.
                    InstallFileUriProvider installFileUriProvider = new InstallFileUriProvider(context);
                    InstallIntentFactory installIntentFactory = new InstallIntentFactory(installFileUriProvider);
                    AlneTixRepository alneTixRepository = new AlneTixRepository();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(installDialogsComponent, "installInteractionFeature");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deeplinkRouter, "navigationLib");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsReporter, "analyticsSender");
                    return (T) new InstallDialogsDependencies(installDialogsComponent, deeplinkRouter, analyticsReporter, featureFactory, installIntentFactory, alneTixRepository);
                }
                default: {
                    // Reached by any id outside 0 to 31. The constructor creates exactly one
                    // provider for each id from 0 to 31.
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Stores the module objects and builds one SwitchingProvider per id. No get() runs here, so
     * apart from the router delegate, the order in which providers are created does not affect
     * what they build.
     */
    public MainComponent(AppComponent appComponent, AwaitPainterKt analyticsLib, NavigationDependencies navigationFeature, ParcelHelper settingsFeature, UiHelpersKt storeAppFeature, HashBooleanKt installFeature, ConfigurerHelper configurer, DiStateGuards diStateGuards, AnnotationUtils annotationUtils, AppRouterDependencies appRouterDependencies, TreeChildrenAdapter treeChildrenAdapter, SdkStatHelper sdkStatHelper, ViewHelpers viewHelpers, PermissionResults permissionResults, ScreenDependencies screenDependencies, FeatureDependencies featureDependencies, ResourceHelpers resourceHelpers, UiHelpers uiHelpers, UserIdHashing storeLib, CloseUtils closeUtils, HashUtils hashUtils, CollectionUtils collectionUtils, JsonOptionsHelper jsonOptionsHelper, CharSequenceUtils charSequenceUtils, ScreenAnalyticsHolder screenAnalyticsHolder, AwaitAllKt appStateLib, InstantClock instantClock, StatusHolder screenPointLib) {
        this.appComponent = appComponent;
        this.analyticsLib = analyticsLib;
        this.navigationFeature = navigationFeature;
        this.settingsFeature = settingsFeature;
        this.appStateLib = appStateLib;
        this.storeLib = storeLib;
        this.installFeature = installFeature;
        this.screenPointLib = screenPointLib;
        this.storeAppFeature = storeAppFeature;
        this.diStateGuards = diStateGuards;
        this.annotationUtils = annotationUtils;
        this.appRouterDependencies = appRouterDependencies;
        this.sdkStatHelper = sdkStatHelper;
        this.viewHelpers = viewHelpers;
        this.screenDependencies = screenDependencies;
        this.featureDependencies = featureDependencies;
        this.resourceHelpers = resourceHelpers;
        this.uiHelpers = uiHelpers;
        this.closeUtils = closeUtils;
        this.hashUtils = hashUtils;
        this.collectionUtils = collectionUtils;
        this.jsonOptionsHelper = jsonOptionsHelper;
        this.charSequenceUtils = charSequenceUtils;
        this.screenAnalyticsHolder = screenAnalyticsHolder;
        this.instantClock = instantClock;
        this.treeChildrenAdapter = treeChildrenAdapter;
        // Ids 0, 4, 5, 3, 13 and 31 are wrapped in DoubleCheck.provider. All other ids are used as bare
        // SwitchingProviders.
        this.analyticsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, this, 0));
        this.featureProvider = new SwitchingProvider<>(this.appComponent, this, 1);
        this.notificationProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, this, 4));
        // Created empty so that the SwitchingProviders built before it is filled can already read
        // this field whenever their get() later runs.
        this.navigationLibProvider = new et.DelegateFactory<>();
        this.screenPointProvider = new SwitchingProvider<>(this.appComponent, this, 7);
        this.eventSenderProvider = new SwitchingProvider<>(this.appComponent, this, 6);
        this.navDeeplinkHandler = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, this, 5));
        // The navigation lib is bound late because its own providers depend on it.
        et.DelegateFactory delegateFactory = this.navigationLibProvider;
        // DoubleCheck makes id 3 build one router per component; every later
        // navigationLibProvider.get() returns it.
        dagger.internal.Provider delegate = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, this, 3));
        // The delegate can be assigned only once; a second assignment throws
        // IllegalStateException.
        if (delegateFactory.a != null) {
            throw new IllegalStateException();
        }
        delegateFactory.a = delegate;
        this.navigationComponentProvider = new SwitchingProvider<>(this.appComponent, this, 2);
        this.storeAppScreenProvider = new SwitchingProvider<>(this.appComponent, this, 8);
        this.analyticsScreenProvider = new SwitchingProvider<>(this.appComponent, this, 9);
        this.installFeatureProvider = new SwitchingProvider<>(this.appComponent, this, 10);
        this.updateFeatureProvider = new SwitchingProvider<>(this.appComponent, this, 11);
        // id 12, created on the next line, forwards to this cached instance.
        this.retainedFeatureProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, this, 13));
        this.componentDependencies = new SwitchingProvider<>(this.appComponent, this, 12);
        this.installAppComponentProvider = new SwitchingProvider<>(this.appComponent, this, 14);
        this.catalogFeatureProvider = new SwitchingProvider<>(this.appComponent, this, 15);
        this.featureComponentProvider = new SwitchingProvider<>(this.appComponent, this, 16);
        this.onboardingProvider = new SwitchingProvider<>(this.appComponent, this, 17);
        this.gsonProvider = new SwitchingProvider<>(this.appComponent, this, 18);
        this.screenModuleProvider = new SwitchingProvider<>(this.appComponent, this, 19);
        this.updateNavigationProvider = new SwitchingProvider<>(this.appComponent, this, 20);
        this.screenDependenciesProvider = new SwitchingProvider<>(this.appComponent, this, 21);
        this.searchTvProvider = new SwitchingProvider<>(this.appComponent, this, 22);
        this.languageProvider = new SwitchingProvider<>(this.appComponent, this, 23);
        this.listsProvider = new SwitchingProvider<>(this.appComponent, this, 24);
        this.onboardingModuleProvider = new SwitchingProvider<>(this.appComponent, this, 25);
        this.accountFeatureProvider = new SwitchingProvider<>(this.appComponent, this, 26);
        this.settingsFeatureProvider = new SwitchingProvider<>(this.appComponent, this, 27);
        this.toggleFeatureProvider = new SwitchingProvider<>(this.appComponent, this, 28);
        this.screenNavigationProvider = new SwitchingProvider<>(this.appComponent, this, 29);
        this.appInstallScreenProvider = new SwitchingProvider<>(this.appComponent, this, 30);
        // Cached, so the install dialog dependencies are built at most once per component.
        this.installInteractionProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, this, 31));
    }

    /**
     * Returns the one RetainedLifecycleImpl held by the cached id 0 provider, the same object on
     * every call.
     */
    @Override
    public final ActivityRetainedLifecycle getRouterDependency() {
        return this.analyticsProvider.get();
    }

    /**
     * Builds a new ComponentHolder on every call, each bound to this component and its
     * AppComponent.
     */
    @Override
    public final ComponentHolder createNavigator() {
        return new ComponentHolder(this.appComponent, this.thisComponent);
    }

    /**
     * Builds a new StoreAppScreenComponent on every call. It passes the shared router and a new
     * AppComponentFactory as values, but the screen-point and sender providers as providers, so
     * the component can read the current screen point and build a new sender when it needs them.
     * Cases 5 and 8 call this method.
     */
    public final StoreAppScreenComponent createStoreFeature() {
        AppComponent appComponent = this.appComponent;
        LanveVexDeps lanveVexDeps = appComponent.sessionProvider.get();
        AppComponentFactory platformFeature = createPlatformFeature();
        DeeplinkRouter deeplinkRouter = (DeeplinkRouter) this.navigationLibProvider.get();
        // The cast is unchecked. checkNotNullParameter on the next line throws, naming "feature",
        // if the binding is null.
        AnalyticsSenderHolder installNotificationFeature = (AnalyticsSenderHolder) appComponent.installNotificationProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(installNotificationFeature, "feature");
        InstalledAppSyncFactory syncFactory = new InstalledAppSyncFactory();
        // A new InstalledAppSyncFactory and the app-level installed-app sync are both passed in.
        DeeplinkAnalytics installedAppSync = appComponent.createInstalledAppSync();
        AnalyticsStateManager analyticsStateManager = appComponent.analyticsStateProvider.get();
        SwitchingProvider provider = this.screenPointProvider;
        StoreAppModule storeAppModule = appComponent.getAccountFeature();
        SwitchingProvider sender = this.eventSenderProvider;
        return new StoreAppScreenComponent(lanveVexDeps, platformFeature, deeplinkRouter, syncFactory, installedAppSync, sender, analyticsStateManager, provider, storeAppModule);
    }

    /**
     * Builds a class-to-provider map and wraps it in a new FeatureLocator. Because the providers
     * are shared fields, the cached ids keep one instance across all locators, while the uncached
     * ids still build new objects on every lookup.
     */
    public final FeatureLocator createAnalyticsSettings() {
        // 58 equals the number of put(...) calls below: 33 entries from AppComponent and 25 from
        // this component. Update the number together with the entries. Each class is registered
        // only once.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(58);
        AppComponent appComponent = this.appComponent;
        builder.put(ScopedFeatureApi.class, appComponent.notificationSettingsFactory);
        builder.put(HelpDependencies.class, appComponent.downloadFeatureFactory);
        builder.put(AnalyticsSenderHolder.class, appComponent.installNotificationFactory);
        builder.put(StorageHolder.class, appComponent.storeAppServiceFactory);
        builder.put(MessageFeature.class, appComponent.updatesNotificationFactory);
        builder.put(AppServices.class, appComponent.updateFeatureFactory);
        builder.put(ComponentApi.class, appComponent.inAppStubFactory);
        builder.put(app.config4.AppComponent.class, appComponent.installSyncFactory);
        builder.put(StatusFeature.class, appComponent.ratingFactory);
        builder.put(CacheHandle.class, appComponent.adsFactory);
        builder.put(MenuFeatureDependencies.class, appComponent.recentlyUpdatedFactory);
        builder.put(MenuFeature.class, appComponent.searchFactory);
        builder.put(InstallerModule.class, appComponent.storeAppAnalyticsProvider);
        builder.put(FileSource.class, appComponent.networkFactory);
        builder.put(SearchFeature.class, appComponent.pushFactory);
        builder.put(SettingsDependencies.class, appComponent.feedFactory);
        builder.put(NotificationFeature.class, appComponent.inAppFactory);
        builder.put(ComponentContract.class, appComponent.pushDispatchFactory);
        builder.put(PushTokenFeature.class, appComponent.pushTokenFactory);
        builder.put(ScreenScope.class, appComponent.tvNotificationFactory);
        builder.put(ScreenFeature.class, appComponent.tvMenuProvider);
        builder.put(ScreenSettings.class, appComponent.tvMenuFactory);
        builder.put(FeatureHolder.class, appComponent.notificationsViewFactory);
        builder.put(AnalyticsHolder.class, appComponent.playbackFactory);
        builder.put(Protocol.class, appComponent.searchHistoryFactory);
        builder.put(StoreAppFeature.class, appComponent.storeAppFactory);
        builder.put(ApiBase.class, appComponent.weatherFactory);
        builder.put(SearchFeatureContract.class, appComponent.accountFactory);
        builder.put(NoticeSource.class, appComponent.passwordFactory);
        builder.put(LanveVexBaseComponent.class, appComponent.storeAppLibFactory);
        builder.put(FeatureApi.class, appComponent.appSubscriptionFactory);
        builder.put(app.di2.AppComponent.class, appComponent.cartItemFactory);
        builder.put(AppScope.class, appComponent.bookmarkFactory);
        // Providers of this component begin here. Some keys differ from the field names: for
        // example, ScreenAnalyticsTracker maps to settingsFeatureProvider (id 27) and
        // AppComponentFactory maps to toggleFeatureProvider (id 28).
        builder.put(AnalyticsDeviceConfig.class, this.featureProvider);
        builder.put(NavigationComponent.class, this.navigationComponentProvider);
        builder.put(StoreAppScreenComponent.class, this.storeAppScreenProvider);
        builder.put(AnalyticsScreen.class, this.analyticsScreenProvider);
        builder.put(InstallFeature.class, this.installFeatureProvider);
        builder.put(UpdateFeature.class, this.updateFeatureProvider);
        // Under this key, the id 12 provider returns the cached id 13 instance.
        builder.put(ComponentDependencies.class, this.componentDependencies);
        builder.put(InstallAppComponent.class, this.installAppComponentProvider);
        builder.put(CatalogFeature.class, this.catalogFeatureProvider);
        builder.put(FeatureComponent.class, this.featureComponentProvider);
        builder.put(OnboardingComponent.class, this.onboardingProvider);
        builder.put(GsonComponent.class, this.gsonProvider);
        builder.put(ScreenModule.class, this.screenModuleProvider);
        builder.put(UpdateNavigationComponent.class, this.updateNavigationProvider);
        builder.put(app.screen2.ScreenDependencies.class, this.screenDependenciesProvider);
        builder.put(SearchTvComponent.class, this.searchTvProvider);
        builder.put(LanguageFeature.class, this.languageProvider);
        builder.put(ListsFeature.class, this.listsProvider);
        builder.put(OnboardingModule.class, this.onboardingModuleProvider);
        builder.put(AccountFeature.class, this.accountFeatureProvider);
        builder.put(ScreenAnalyticsTracker.class, this.settingsFeatureProvider);
        builder.put(AppComponentFactory.class, this.toggleFeatureProvider);
        builder.put(ScreenNavigationFeature.class, this.screenNavigationProvider);
        builder.put(AppInstallScreenComponent.class, this.appInstallScreenProvider);
        // The about screen's: the device info, the store's info, the analytics state and the tracer's parts.
        builder.put(app.about.di.AboutTvDependencies.class, (dagger.internal.Provider<app.about.di.AboutTvDependencies>) () -> new app.about.di.AboutTvDependencies(
                appComponent.deviceInfoProvider.get().getDeviceInfoProvider(), appComponent.getHostFeature(), appComponent.analyticsStateProvider.get(),
                new app.about.di.TracerComponent(new errors.LogSender(), new analytics2.TracerDiskUsage())));
        // buildOrThrow throws IllegalArgumentException if any class key was put twice. Registering
        // a duplicate therefore fails as soon as this method runs.
        com.google.common.collect.ImmutableMap featureMap = builder.buildOrThrow();
        return new FeatureLocator(featureMap);
    }

    /**
     * Returns the dispatcher of the shared router, and throws if either the router or its
     * dispatcher is null. Case 5 calls this while building the deep-link handler.
     */
    public final NavigationController createNavigationLib() {
        DeeplinkRouter deeplinkRouter = ((DeeplinkRouter) this.navigationLibProvider.get());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deeplinkRouter, "lib");
        NavigationController navigationController = deeplinkRouter.getDispatcher();
        Preconditions.checkNotNull(navigationController);
        return navigationController;
    }

    /**
     * Builds a new AppComponentFactory on every call from three app-level bindings and the shared
     * router. Cases 19 and 28, createStoreFeature and createRecommendationFeature each get their
     * own instance.
     */
    public final AppComponentFactory createPlatformFeature() {
        AppComponent appComponent = this.appComponent;
        return new AppComponentFactory(appComponent.getStoreAppImpl(), appComponent.getAppSyncFeature(), appComponent.storeAppFeatureProvider.get(), (DeeplinkRouter) this.navigationLibProvider.get());
    }

    /**
     * Builds a new AppInstallScreenComponent on every call. checkNotNullParameter throws, naming
     * the parameter, if the router, an app-level binding or a provider is null. As in
     * createStoreFeature, the sender and screen-point providers are passed unresolved.
     */
    public final AppInstallScreenComponent createRecommendationFeature() {
        DeeplinkRouter navigationLib = (DeeplinkRouter) this.navigationLibProvider.get();
        AppComponent appComponent = this.appComponent;
        InstalledAppDependencies storeAppRecommendationVendorTvFeature = appComponent.paymentProvider.get();
        StoreAppFeature storeAppFeature = appComponent.storeAppProvider.get();
        AppComponentFactory platformFeature = createPlatformFeature();
        AnalyticsStateManager analyticsStateManager = appComponent.analyticsStateProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationLib, "navigationLib");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeAppRecommendationVendorTvFeature, "storeAppRecommendationVendorTvFeature");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeAppFeature, "storeAppFeature");
        SwitchingProvider screenAnalyticsSenderProvider = this.eventSenderProvider;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenAnalyticsSenderProvider, "screenAnalyticsSenderProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsStateManager, "analyticsStateManager");
        SwitchingProvider screenPointProvider = this.screenPointProvider;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenPointProvider, "screenPointProvider");
        return new AppInstallScreenComponent(navigationLib, storeAppRecommendationVendorTvFeature, storeAppFeature, platformFeature, screenAnalyticsSenderProvider, analyticsStateManager, screenPointProvider);
    }
}
