/*
 * Restart lambda for RecommendationList. It holds the rows, the item renderer, a footer
 * composable, a Modifier and the caller's flag word, and replays the call on the Composer it is
 * given.
 */
package app.bririlin;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class LazyRowComposable implements Function2 {
    public final List $rows;
    public final Function1 $renderItem;
    public final Function2 $footer;
    public final Modifier $modifier;
    /**
     * Flag word from the original call; it is ORed with 1 before updateChangedFlags on replay.
     */
    public final int $changedInstance;

    public LazyRowComposable(List list, Function1 function1, Function2 biFunction, Modifier modifier, int i) {
        this.$rows = list;
        this.$renderItem = function1;
        this.$footer = biFunction;
        this.$modifier = modifier;
        this.$changedInstance = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // Example: captured flags 4 become updateChangedFlags(5). The trailing 0 default mask
        // means the captured modifier and footer are passed as explicit values.
        BririLinScreenKt.RecommendationList(this.$rows, this.$renderItem, this.$footer, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedInstance | 1), 0);
        return UnitValue.instance;
    }
}
