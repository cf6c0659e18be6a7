/*
 * Works as a one-argument lambda whose kind picks between two jobs. Kind 0 draws the receiver's
 * content and then paints an outline over it with a brush. Any other kind builds the main
 * navigation graph on a FallbackSelector. It creates a menu scope that starts at the Showcase tab,
 * runs the menu body from MenuContainerGraph inside it, gives each key added during that run the
 * menu as parent, and stores the resulting tab graph as a container. It then registers the
 * full-screen screens and overlay dialogs outside the menu into the selector's shared registry and
 * builder.
 */
package app.miniapp.state;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;
import app.di3.MainScreenDefaults;
import app.draw.SwitchLambda;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import app.drawing.DrawScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import app.navigation.FallbackSelector;
import app.navigation.MenuTabGraphScope;
import app.navigation.NavGraphBuilder;
import app.navigation.ScreenOwner;
import app.navigation.TabGraph;
import app.ui.itemlist.EntryRegistry;
import app.primitives.UnitValue;
import kotlin.Pair;
import app.runtime.ClassResolver;
import app.runtime.ClassResolvers;
import kotlin.jvm.internal.Intrinsics;
import app.collections.ParamsBuilder;
import app.serialization.EmptyMaps;
import kotlin.collections.MapsKt;
import app.details.tv.DestinationComposables;
import app.navigation.KeyToStringMapper;
import app.bririlin.ScreenComposables;
import app.bririlin.KeyNameMapper;
import app.forceupdate.tv.RuStoreUpdateComposables;
import app.forceupdate.tv.StoreKeyToString;
import app.ui.loadstate.OnboardingComposableSingletons;
import app.ui.loadstate.DestinationKeyToString;
import app.splash.SplashComposables;
import install.error.dialogs.DialogDestinations;
import install.error.dialogs.KeyToStringFirst;
import install.error.dialogs.KeyToStringSecond;
import install.error.dialogs.KeyToStringThird;
import install.unknownsources.UnknownSourcesRoute;
import jalnenex.JalneNexScreen;

import ru.vk.store.feature.install.dialogs.api.presentation.InstallingDestination;
import ru.vk.store.feature.menu.tv.api.presentation.MenuDestination;
import ru.vk.store.feature.menu.tv.api.presentation.TabDestination;
import ru.vk.store.feature.onboarding.tv.api.presentation.OnboardingDestination;
import ru.vk.store.feature.rustore.update.tv.api.presentation.UpdateRuStoreDestination;
import ru.vk.store.feature.splash.tv.api.presentation.SplashDestination;
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppGalleryDestination;
import ru.vk.store.feature.storeapp.install.availability.api.presentation.UnknownSourcesDestination;
import ru.vk.store.feature.storeapp.recommendation.start.tv.api.presentation.FirstRecommendationDestination;
import ru.vk.store.feature.storeapp.recommendation.vendor.tv.api.presentation.JalneNexDestination;
import ru.vk.store.lib.navigation.NavDisplayType;

/**
 * Payload and extra are stored untyped and cast in invoke according to kind, so a value of the
 * wrong type for the chosen branch fails with ClassCastException there, not at construction.
 */
public final class MainNavGraph implements Function1 {
    /**
     * 0 selects outline drawing; every other value, negatives included, selects graph setup.
     */
    public final int kind;
    /**
     * Outline to draw when kind is 0; otherwise the MainScreenDefaults handed on to the menu body.
     */
    public final Object payload;
    /**
     * Brush for the outline when kind is 0; otherwise the State handed on to the menu body.
     */
    public final Object extra;

    public MainNavGraph(int variant, Object base, Object base1) {
        this.kind = variant;
        this.payload = base;
        this.extra = base1;
    }

    @Override
    public final Object invoke(Object receiver) {
        int openCount = this.kind;
        Object rightIndex1 = this.extra;
        Object boundErrView = this.payload;
        switch (openCount) {
            case 0 -> {
                Outline outline;
                ContentDrawScope $this$$this$drawOutline;
                outline = (Outline) boundErrView;
                Brush painter = (Brush) rightIndex1;
                $this$$this$drawOutline = (ContentDrawScope) receiver;
                // Content is drawn before the shape, so the outline is painted on top of it rather
                // than hidden beneath.
                $this$$this$drawOutline.drawContent();
                DrawScope.drawShape($this$$this$drawOutline, outline, painter, 0.0F, null, null, 60);
                return UnitValue.instance;
            }
            default -> {
                MainScreenDefaults customDefaults;
                State logoVisitor;
                FallbackSelector $this$navEntryProvider;
                customDefaults = (MainScreenDefaults) boundErrView;
                logoVisitor = (State) rightIndex1;
                $this$navEntryProvider = (FallbackSelector) receiver;
                // Fails on a null receiver before anything is registered, so a null selector
                // leaves the builder and registry untouched.
                Intrinsics.checkNotNullParameter($this$navEntryProvider, "$this$navEntryProvider");
                TabDestination.Showcase showcaseTab = TabDestination.Showcase.INSTANCE;
                // The menu body is MenuContainerGraph in its graph branch (kind 1), given the same
                // defaults and state; it registers the tabs and the destinations reached from
                // them.
                Function1 refNavGraph = new MenuContainerGraph(1, customDefaults, logoVisitor);
                Intrinsics.checkNotNullParameter(showcaseTab, "startTab");
                MenuDestination destination = MenuDestination.INSTANCE;
                // Wrapped in SwitchLambda variant 1 and run once below against menuScope.
                SwitchLambda menuBlock = new SwitchLambda(1, refNavGraph);
                Intrinsics.checkNotNullParameter(destination, "key");
                EntryRegistry registry = $this$navEntryProvider.registry;
                NavGraphBuilder graphBuilder = $this$navEntryProvider.builder;
                // The menu scope is built on this selector's registry and builder, so
                // registrations made by the menu body go into the same graph, and the tabs it
                // collects are read back once the body has run.
                MenuTabGraphScope menuScope = new MenuTabGraphScope(registry, graphBuilder, destination, showcaseTab);
                // A single parent link object is shared by all keys added during the menu body.
                ScreenOwner parentLink = new ScreenOwner(destination, null);
                ArrayList keys = graphBuilder.registeredKeys;
                // Key count before the menu body runs; keys appended during it occupy the indices
                // from here up to the count taken afterwards.
                int firstNewKey = keys.size();
                menuBlock.invoke(menuScope);
                int keyCount = keys.size();
                // keys registered inside the menu container get the menu as their parent
                for (int index = firstNewKey; index < keyCount; index++) {
                    // putIfAbsent keeps a parent that a key already has, so only keys without one
                    // get the menu link. Example: 5 keys before the body and 9 after means indices
                    // 5 through 8 are visited.
                    graphBuilder.parents.putIfAbsent((kotlin.reflect.KClass) keys.get(index), parentLink);
                }
                ClassResolver resolver = ClassResolvers.DEFAULT;
                // Must follow the menu body, because the tabs it registered are read from
                // menuScope.tabs here; the container is keyed by the resolved menu destination
                // class and starts at Showcase.
                graphBuilder.containers.put(resolver.resolve(MenuDestination.class), new TabGraph(showcaseTab, menuScope.tabs));

                // Each destination below goes through the same four steps: display type, title, a
                // parameter map, then registration with its key mapper and content. Screens use
                // FULLSCREEN, while the install dialogs and the unknown-sources prompt use
                // OVERLAY.
                graphBuilder.putDisplayType(resolver.resolve(AppGalleryDestination.class), NavDisplayType.FULLSCREEN);
                graphBuilder.putTitle(resolver.resolve(AppGalleryDestination.class), "GalleryScreen");
                ParamsBuilder builder = new ParamsBuilder<>();
                // Starting from the empty map leaves the default content flag as the only
                // parameter for full-screen entries.
                builder.putAll(EmptyMaps.INSTANCE);
                builder.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(AppGalleryDestination.class), KeyToStringMapper.INSTANCE, builder.build(), DestinationComposables.appGalleryDestinationContent);

                graphBuilder.putDisplayType(resolver.resolve(FirstRecommendationDestination.class), NavDisplayType.FULLSCREEN);
                graphBuilder.putTitle(resolver.resolve(FirstRecommendationDestination.class), "bririLin");
                ParamsBuilder builder2 = new ParamsBuilder<>();
                builder2.putAll(EmptyMaps.INSTANCE);
                builder2.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(FirstRecommendationDestination.class), KeyNameMapper.INSTANCE, builder2.build(), ScreenComposables.screenLambda);

                // The forced update screen is registered here at top level, outside the menu,
                // while the manual update screen is registered inside the menu body.
                graphBuilder.putDisplayType(resolver.resolve(UpdateRuStoreDestination.Force.class), NavDisplayType.FULLSCREEN);
                graphBuilder.putTitle(resolver.resolve(UpdateRuStoreDestination.Force.class), "ForceUpdateRuStoreScreen");
                ParamsBuilder builder3 = new ParamsBuilder<>();
                builder3.putAll(EmptyMaps.INSTANCE);
                builder3.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(UpdateRuStoreDestination.Force.class), StoreKeyToString.INSTANCE, builder3.build(), RuStoreUpdateComposables.forceUpdateContent);

                graphBuilder.putDisplayType(resolver.resolve(OnboardingDestination.class), NavDisplayType.FULLSCREEN);
                graphBuilder.putTitle(resolver.resolve(OnboardingDestination.class), "onboarding");
                ParamsBuilder builder4 = new ParamsBuilder<>();
                builder4.putAll(EmptyMaps.INSTANCE);
                builder4.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(OnboardingDestination.class), DestinationKeyToString.INSTANCE, builder4.build(), OnboardingComposableSingletons.destinationContent);

                graphBuilder.putDisplayType(resolver.resolve(SplashDestination.class), NavDisplayType.FULLSCREEN);
                graphBuilder.putTitle(resolver.resolve(SplashDestination.class), "SplashScreen");
                ParamsBuilder builder5 = new ParamsBuilder<>();
                builder5.putAll(EmptyMaps.INSTANCE);
                builder5.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(SplashDestination.class), KeyToStringMapper.INSTANCE, builder5.build(), SplashComposables.splashContent);

                // Overlay entries add an overlay flag to their parameters on top of the default
                // content flag.
                graphBuilder.putDisplayType(resolver.resolve(InstallingDestination.DownloadErrorDialog.class), NavDisplayType.OVERLAY);
                graphBuilder.putTitle(resolver.resolve(InstallingDestination.DownloadErrorDialog.class), "DownloadingErrorDialog");
                ParamsBuilder builder6 = new ParamsBuilder<>();
                // MapsKt.plus yields a map holding only the overlay entry, which putAll copies in;
                // the built map then holds two entries, overlay and the default content flag.
                builder6.putAll(MapsKt.plus(EmptyMaps.INSTANCE, MapsKt.mapOf(new Pair<>("overlay", Boolean.TRUE))));
                builder6.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(InstallingDestination.DownloadErrorDialog.class), KeyToStringFirst.INSTANCE, builder6.build(), DialogDestinations.downloadErrorDialogDestination);

                graphBuilder.putDisplayType(resolver.resolve(InstallingDestination.InstallErrorDialog.class), NavDisplayType.OVERLAY);
                graphBuilder.putTitle(resolver.resolve(InstallingDestination.InstallErrorDialog.class), "InstallingErrorDialog");
                ParamsBuilder builder7 = new ParamsBuilder<>();
                builder7.putAll(MapsKt.plus(EmptyMaps.INSTANCE, MapsKt.mapOf(new Pair<>("overlay", Boolean.TRUE))));
                builder7.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(InstallingDestination.InstallErrorDialog.class), KeyToStringSecond.INSTANCE, builder7.build(), DialogDestinations.installErrorDialogDestination);

                graphBuilder.putDisplayType(resolver.resolve(InstallingDestination.InstallingErrorBottomSheet.class), NavDisplayType.OVERLAY);
                graphBuilder.putTitle(resolver.resolve(InstallingDestination.InstallingErrorBottomSheet.class), "InstallingErrorDialog");
                ParamsBuilder builder8 = new ParamsBuilder<>();
                builder8.putAll(MapsKt.plus(EmptyMaps.INSTANCE, MapsKt.mapOf(new Pair<>("overlay", Boolean.TRUE))));
                builder8.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(InstallingDestination.InstallingErrorBottomSheet.class), KeyToStringThird.INSTANCE, builder8.build(), DialogDestinations.installingErrorSheetDestination);

                // Unlike the three install dialogs, each of which uses its own key mapper, this
                // overlay uses the shared KeyToStringMapper.
                graphBuilder.putDisplayType(resolver.resolve(UnknownSourcesDestination.class), NavDisplayType.OVERLAY);
                graphBuilder.putTitle(resolver.resolve(UnknownSourcesDestination.class), "UnknownSourcesDialog");
                ParamsBuilder builder9 = new ParamsBuilder<>();
                builder9.putAll(MapsKt.plus(EmptyMaps.INSTANCE, MapsKt.mapOf(new Pair<>("overlay", Boolean.TRUE))));
                builder9.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(UnknownSourcesDestination.class), KeyToStringMapper.INSTANCE, builder9.build(), UnknownSourcesRoute.unknownSourcesDestination);

                graphBuilder.putDisplayType(resolver.resolve(JalneNexDestination.class), NavDisplayType.FULLSCREEN);
                graphBuilder.putTitle(resolver.resolve(JalneNexDestination.class), "bririLin");
                ParamsBuilder builder10 = new ParamsBuilder<>();
                builder10.putAll(EmptyMaps.INSTANCE);
                builder10.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(JalneNexDestination.class), KeyToStringMapper.INSTANCE, builder10.build(), JalneNexScreen.jalneNexContent);
                // The builder and registry are changed in place; the lambda's own result is only
                // UnitValue.
                return UnitValue.instance;
            }
        }
    }
}
