package app.di3;

import app.navigation.MenuTabGraphScope;
import app.navigation.NavGraphBuilder;

import app.ui.itemlist.ItemListRegistrar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.slots.i4_2;

import ru.vk.store.feature.settings.tv.api.presentation.SettingsDestination;

import settings.tv.ui.SettingsContentTabsRenderer;
import settings.tv.ui.TabKeyToStringFunction;

/**
 * Registers the settings destination in a menu tab graph.
 */
public final class SettingsTabConfigurer implements Function1 {
    public final i4_2 navGraph;

    public SettingsTabConfigurer(i4_2 navGraph) {
        this.navGraph = navGraph;
    }

    @Override
    public final Object invoke(Object obj) {
        MenuTabGraphScope tab = (MenuTabGraphScope) obj;
        Intrinsics.checkNotNullParameter(tab, "$this$tab");
        // A new renderer and composable wrapper are built on every invoke.
        SettingsContentTabsRenderer settingsContentTabsRenderer = new SettingsContentTabsRenderer(this.navGraph);
        w1.h_2 composable = new w1.h_2(450566869, true, settingsContentTabsRenderer);
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) tab.graphBuilder;
        xu.b0_2 factory = xu.a0_2.a;
        // The title is put before registration, keyed by the same destination class.
        navGraphBuilder.putTitle(factory.b(SettingsDestination.class), "SettingsScreen");
        ju.c_2 builder = new ju.c_2<>();
        builder.putAll(iu.x_2.a);
        // Put after putAll, so this entry wins over any same key copied from iu.x_2.a.
        builder.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
        ju.c_2 extras = builder.b();
        ((ItemListRegistrar) tab.registrar).register(factory.b(SettingsDestination.class), TabKeyToStringFunction.INSTANCE, extras, composable);
        return Unit.INSTANCE;
    }
}
