/*
 * Restart lambda for RecommendationsContent. It stores the content state, two click suppliers, an
 * icon function, a subtitle composable, a Modifier and the caller's flags, and calls
 * RecommendationsContent again with them on the Composer it is given.
 */
package app.bririlin;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import modifiers.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;

import functions.BiFunction;
import functions.Supplier;

public final class ListItemComposable implements BiFunction {
    public final FirstRecommendationState.Content $content;
    public final Supplier $onChoose;
    public final Supplier $onSelectAll;
    public final Function1 $icon;
    public final BiFunction $subtitle;
    public final Modifier $buttonRowTitleStyle;
    /**
     * Only this flag word reaches the replayed call, ORed with 1; the runtime-supplied int is
     * dropped.
     */
    public final int $changedInstance;

    public ListItemComposable(FirstRecommendationState.Content content, Supplier supplier, Supplier supplier2, Function1 function1, BiFunction biFunction, Modifier modifier, int i) {
        this.$content = content;
        this.$onChoose = supplier;
        this.$onSelectAll = supplier2;
        this.$icon = function1;
        this.$subtitle = biFunction;
        this.$buttonRowTitleStyle = modifier;
        this.$changedInstance = i;
    }

    @Override
    public final Object apply(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // The arguments must keep RecommendationsContent's parameter order. Both click handlers
        // share the Supplier type, so swapping them would still compile but would swap the
        // actions.
        BririLinScreenKt.RecommendationsContent(this.$content, this.$onChoose, this.$onSelectAll, this.$icon, this.$subtitle, this.$buttonRowTitleStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedInstance | 1));
        return UnitValue.instance;
    }
}
