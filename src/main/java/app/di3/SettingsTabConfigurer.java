/*
 * Registers the settings destination in a menu tab's navigation graph and renders it with a tab
 * renderer bound to the given State. invoke sets the destination's title, builds an extras map
 * marking it as default content and passes the composable to the tab's registrar.
 */
package app.di3;

import app.navigation.MenuTabGraphScope;
import app.navigation.NavGraphBuilder;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.State;

import ru.vk.store.feature.settings.tv.api.presentation.SettingsDestination;

import settings.tv.ui.SettingsContentTabsRenderer;
import settings.tv.ui.TabKeyToStringFunction;

public final class SettingsTabConfigurer implements Function1 {
    public final State navGraph;

    public SettingsTabConfigurer(State navGraph) {
        this.navGraph = navGraph;
    }

    @Override
    public final Object invoke(Object obj) {
        MenuTabGraphScope tab = (MenuTabGraphScope) obj;
        Intrinsics.checkNotNullParameter(tab, "$this$tab");
        // A new renderer and composable wrapper are made on each invoke, and both see the same
        // State object held here.
        SettingsContentTabsRenderer settingsContentTabsRenderer = new SettingsContentTabsRenderer(this.navGraph);
        androidx.compose.runtime.internal.ComposableLambdaImpl composable = new androidx.compose.runtime.internal.ComposableLambdaImpl(450566869, true, settingsContentTabsRenderer);
        NavGraphBuilder navGraphBuilder = tab.graphBuilder;
        // The title is keyed by the destination's Kotlin class, the same key that register
        // receives below.
        navGraphBuilder.putTitle(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsDestination.class), "SettingsScreen");
        ju.MapBuilder builder = new ju.MapBuilder<>();
        builder.putAll(kotlin.collections.MapsKt.emptyMap());
        // Put after putAll, so this entry wins over any same key copied from the empty map.
        builder.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
        ju.MapBuilder extras = builder.b();
        tab.registrar.register(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsDestination.class), TabKeyToStringFunction.INSTANCE, extras, (kotlin.jvm.functions.Function3) composable);
        return Unit.INSTANCE;
    }
}
