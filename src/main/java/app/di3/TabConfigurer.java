/*
 * Two-case Function1 for menu tab setup. Kind 0 registers the search destination in the tab's
 * navigation graph. Any other kind only checks that its argument is non-null and does nothing
 * else.
 */
package app.di3;

import app.navigation.MenuTabGraphScope;
import app.navigation.NavGraphBuilder;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import ru.vk.store.feature.storeapp.search.tv.api.presentation.SearchDestination;

import search.tv.presentation.DestinationPreviews;
import search.tv.presentation.KeyToStringMapper;

public final class TabConfigurer implements Function1 {
    public final int kind;

    public TabConfigurer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                MenuTabGraphScope menuTabGraphScope = (MenuTabGraphScope) obj;
                Intrinsics.checkNotNullParameter(menuTabGraphScope, "$this$tab");
                // The shared preview lambda is reused as the destination's content, so every
                // registration gets the same composable instance.
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) (Object) DestinationPreviews.destinationPreviewLambda;
                NavGraphBuilder navGraphBuilder = menuTabGraphScope.graphBuilder;
                // Both the title and the registration use SearchDestination's Kotlin class as key;
                // the title given here is the literal search.
                navGraphBuilder.putTitle(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchDestination.class), "search");
                ju.MapBuilder mapBuilder = new ju.MapBuilder<>();
                mapBuilder.putAll(kotlin.collections.MapsKt.emptyMap());
                // Put after putAll, so this entry wins over any same key copied from the empty map.
                mapBuilder.put("ru.vk.store.lib.navigation.default_content_key", Boolean.TRUE);
                // The extras map holds exactly one entry, the default-content flag set to TRUE.
                ju.MapBuilder extras = mapBuilder.b();
                menuTabGraphScope.registrar.register(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchDestination.class), KeyToStringMapper.INSTANCE, extras, (kotlin.jvm.functions.Function3) content);
                return Unit.INSTANCE;
            }
            default:
                Intrinsics.checkNotNullParameter(obj, "it");
                return Unit.INSTANCE;
        }
    }
}
