/*
 * Fills a lazy row. For the captured list it registers one item per element, with no key,
 * ListItemGetter over the list as the third argument, and a ComposableLambda wrapping
 * RecommendationItemContent as the item content. RecommendationItemContent receives the list, the
 * item renderer and the tap handler.
 */
package app.bririlin;

import java.util.List;

import app.primitives.UnitValue;

import focus.RecommendationTapHandler;

import kotlin.jvm.functions.Function1;

import lazylists.LazyListScope;

import lambdas.ComposableLambda;

import checks.Intrinsics;

public final class LazyRowBuilder implements Function1 {
    public final List $items;
    public final Function1 $itemContent;
    public final RecommendationTapHandler $appState;

    public LazyRowBuilder(List list, Function1 function1, RecommendationTapHandler recommendationTapHandler) {
        this.$items = list;
        this.$itemContent = function1;
        this.$appState = recommendationTapHandler;
    }

    @Override
    public final Object invoke(Object scope) {
        LazyListScope LazyRow = (LazyListScope) scope;
        Intrinsics.checkNotNullParameter(LazyRow, "$this$LazyRow");
        // The list size is read on each invocation, so the item count matches the list as it is
        // when the row content is built.
        List list = this.$items;
        // A null key leaves items identified by position, so an item's remembered state follows
        // its index and not its element.
        LazyRow.items(list.size(), null, new ListItemGetter(list), new ComposableLambda(2039820996, true, new RecommendationItemContent(list, this.$itemContent, this.$appState)));
        return UnitValue.instance;
    }
}
