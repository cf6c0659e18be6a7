/*
 * Works as a one-argument lambda with two jobs picked by kind. Kind 0 draws the receiver's content
 * and then paints the path of a generic outline over it with a brush. Any other kind fills a menu
 * tab scope: it registers the Search, Showcase and Settings tabs, each with its destination and a
 * configurer. It then registers the settings and app pages reached from the menu, each with a
 * title, parameter map, key mapper and content. MainNavGraph runs the graph branch inside its menu
 * container, so the entries added here go into that graph's registry and builder.
 */
package app.miniapp.state;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;
import app.di3.MainScreenCallbacks;
import app.di3.MainScreenDefaults;
import app.di3.SettingsTabConfigurer;
import app.di3.TabConfigurer;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import app.drawing.DrawScope;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Brush;
import app.navigation.MenuTabGraphScope;
import app.navigation.NavGraphBuilder;
import app.navigation.NavGraphTabs;
import app.ui.itemlist.EntryRegistry;
import app.primitives.UnitValue;
import app.runtime.ClassResolver;
import app.runtime.ClassResolvers;
import kotlin.jvm.internal.Intrinsics;
import app.collections.ParamsBuilder;
import app.serialization.EmptyMaps;
import app.about.presentation.AboutAppComposables;
import app.about.presentation.ToStringMapper;
import app.details.tv.DestinationComposables;
import app.autoupdate.tv.AutoUpdateDestinationKt;
import app.navigation.KeyToStringMapper;
import help.HelpScreenLambdas;
import help.KeyToStringFunction;
import app.legalinfo.LegalInfoRoutes;
import app.legalinfo.KeyToString;
import app.legalinfo.KeyNameToString;
import app.forceupdate.tv.RuStoreUpdateComposables;
import app.forceupdate.tv.PrefKeyToString;

import ru.vk.store.feature.about.tv.api.presentation.AboutAppDestination;
import ru.vk.store.feature.help.tv.api.presentation.HelpDestination;
import ru.vk.store.feature.installedapp.update.tv.api.presentation.AutoUpdateDestination;
import ru.vk.store.feature.legalinfo.tv.api.presentation.LegalInfoDestination;
import ru.vk.store.feature.menu.tv.api.presentation.TabDestination;
import ru.vk.store.feature.rustore.update.tv.api.presentation.UpdateRuStoreDestination;
import ru.vk.store.feature.settings.tv.api.presentation.SettingsDestination;
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDescriptionDestination;
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsDestination;
import ru.vk.store.feature.storeapp.search.tv.api.presentation.SearchDestination;
import ru.vk.store.feature.storeapp.showcase.tv.api.presentation.ShowcaseDestination;

public final class MenuContainerGraph implements Function1 {
    /**
     * 0 selects outline drawing; every other value, such as the 1 used by MainNavGraph, selects
     * tab and destination setup.
     */
    public final int kind;
    /**
     * Outline.Generic when kind is 0; otherwise MainScreenDefaults.
     */
    public final Object payload;
    /**
     * Brush when kind is 0; otherwise the State passed to the Settings tab configurer.
     */
    public final Object extra;

    public MenuContainerGraph(int variant, Object base, Object base1) {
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
                Outline.Generic outline;
                ContentDrawScope $this$$this$drawOutline;
                outline = (Outline.Generic) boundErrView;
                Brush painter = (Brush) rightIndex1;
                $this$$this$drawOutline = (ContentDrawScope) receiver;
                // Content goes first so the outline path is painted over it.
                $this$$this$drawOutline.drawContent();
                // Only the outline's path is drawn, so this branch needs a Generic outline; the
                // cast above throws for any other outline kind.
                DrawScope.drawShape($this$$this$drawOutline, outline.getPath(), painter, 0.0F, null, null, 60);
                return UnitValue.instance;
            }
            default -> {
                MainScreenDefaults customDefaults2;
                State logoVisitor2;
                MenuTabGraphScope $this$menuContainer;
                customDefaults2 = (MainScreenDefaults) boundErrView;
                logoVisitor2 = (State) rightIndex1;
                $this$menuContainer = (MenuTabGraphScope) receiver;
                // Fails on a null receiver before any tab or destination is registered.
                Intrinsics.checkNotNullParameter($this$menuContainer, "$this$menuContainer");
                EntryRegistry registry = $this$menuContainer.registry;
                NavGraphBuilder graphBuilder = $this$menuContainer.builder;
                // Tabs are registered in the order Search, Showcase, Settings; each pairs a tab
                // key with a title and the destination shown in that tab. MainNavGraph names
                // Showcase as the start tab.
                NavGraphTabs.registerTab($this$menuContainer, TabDestination.Search.INSTANCE, "Search", SearchDestination.INSTANCE, new TabConfigurer(0));
                NavGraphTabs.registerTab($this$menuContainer, TabDestination.Showcase.INSTANCE, "Showcase", ShowcaseDestination.INSTANCE, (kotlin.jvm.functions.Function1) new MainScreenCallbacks(0));
                // Only the Settings tab's configurer receives the State from extra.
                NavGraphTabs.registerTab($this$menuContainer, TabDestination.Settings.INSTANCE, "Settings", SettingsDestination.INSTANCE, new SettingsTabConfigurer(logoVisitor2));
                customDefaults2.getClass();
                ClassResolver resolver = ClassResolvers.DEFAULT;

                // Unlike the top-level entries in MainNavGraph, these destinations get no display
                // type, only a title and a registration.
                graphBuilder.putTitle(resolver.resolve(AboutAppDestination.class), "infoSettings");
                ParamsBuilder builder = new ParamsBuilder<>();
                builder.putAll(EmptyMaps.INSTANCE);
                // The parameter map for each entry in this branch holds only the default content
                // flag.
                builder.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(AboutAppDestination.class), ToStringMapper.INSTANCE, builder.build(), AboutAppComposables.aboutAppContent);

                graphBuilder.putTitle(resolver.resolve(AppDetailsDestination.class), "appPage");
                ParamsBuilder builder2 = new ParamsBuilder<>();
                builder2.putAll(EmptyMaps.INSTANCE);
                builder2.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(AppDetailsDestination.class), KeyToStringMapper.INSTANCE, builder2.build(), DestinationComposables.appDetailsDestinationContent);

                graphBuilder.putTitle(resolver.resolve(AppDescriptionDestination.class), "AppDescriptionScreen");
                ParamsBuilder builder3 = new ParamsBuilder<>();
                builder3.putAll(EmptyMaps.INSTANCE);
                builder3.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(AppDescriptionDestination.class), KeyToStringMapper.INSTANCE, builder3.build(), DestinationComposables.appDescriptionDestinationContent);

                graphBuilder.putTitle(resolver.resolve(AutoUpdateDestination.class), "autoupdateSettings");
                ParamsBuilder builder4 = new ParamsBuilder<>();
                builder4.putAll(EmptyMaps.INSTANCE);
                builder4.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(AutoUpdateDestination.class), KeyToStringMapper.INSTANCE, builder4.build(), AutoUpdateDestinationKt.contentLambda);

                graphBuilder.putTitle(resolver.resolve(HelpDestination.class), "supportSettings");
                ParamsBuilder builder5 = new ParamsBuilder<>();
                builder5.putAll(EmptyMaps.INSTANCE);
                builder5.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(HelpDestination.class), KeyToStringFunction.INSTANCE, builder5.build(), HelpScreenLambdas.screenLambda);

                // The manual update screen lives in the menu; the forced update screen is
                // registered at top level by MainNavGraph.
                graphBuilder.putTitle(resolver.resolve(UpdateRuStoreDestination.Manual.class), "updateSettings");
                ParamsBuilder builder6 = new ParamsBuilder<>();
                builder6.putAll(EmptyMaps.INSTANCE);
                builder6.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(UpdateRuStoreDestination.Manual.class), PrefKeyToString.INSTANCE, builder6.build(), RuStoreUpdateComposables.manualUpdateContent);

                // The two legal pages are separate destinations, each with its own key mapper and
                // content.
                graphBuilder.putTitle(resolver.resolve(LegalInfoDestination.PrivacyPolicy.class), "confidentialitySettings");
                ParamsBuilder builder7 = new ParamsBuilder<>();
                builder7.putAll(EmptyMaps.INSTANCE);
                builder7.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(LegalInfoDestination.PrivacyPolicy.class), KeyToString.INSTANCE, builder7.build(), LegalInfoRoutes.privacyPolicyDestination);

                graphBuilder.putTitle(resolver.resolve(LegalInfoDestination.TermsOfUse.class), "userAgreementSettings");
                ParamsBuilder builder8 = new ParamsBuilder<>();
                builder8.putAll(EmptyMaps.INSTANCE);
                builder8.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                registry.register(resolver.resolve(LegalInfoDestination.TermsOfUse.class), KeyNameToString.INSTANCE, builder8.build(), LegalInfoRoutes.termsOfUseDestination);
                // Tabs and entries are recorded on the scope, registry and builder; the lambda's
                // own result is only UnitValue.
                return UnitValue.instance;
            }
        }
    }
}
