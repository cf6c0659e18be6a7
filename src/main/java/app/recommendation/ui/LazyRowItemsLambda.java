/*
 * Fills a lazy row with one slot per app in the given list. ItemAccessor reads elements by index.
 * AppListItemContent renders each slot from the same list, the selected set, the per-item content
 * callback and the tap handler. Because both read the one list, slot positions and app indices
 * stay aligned.
 */
package app.recommendation.ui;

import app.primitives.UnitValue;

import composition.ComposableLambdaHolder;

import focus.RecommendationTapHandler;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import lazylist.LazyRowScope;

import functions.BiFunction;

import checks.Intrinsics;

public final class LazyRowItemsLambda implements Function1 {

    public final List items;
    public final Set selected;
    public final BiFunction itemContent;
    public final RecommendationTapHandler listState;

    public LazyRowItemsLambda(List list, Set set, BiFunction function, RecommendationTapHandler recommendationTapHandler) {
        this.items = list;
        this.selected = set;
        this.itemContent = function;
        this.listState = recommendationTapHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyRowScope lazyRowScope = (LazyRowScope) obj;
        Intrinsics.checkNotNullParameter(lazyRowScope, "$this$LazyRow");
        List list = this.items;
        // The slot count is taken from the list at invocation time. An empty list adds no slots,
        // and the row stays empty without error.
        int size = list.size();
        ItemAccessor itemAccessor = new ItemAccessor(list);
        AppListItemContent appListItemContent = new AppListItemContent(list, this.selected, this.itemContent, this.listState);
        // The holder wraps the per-item renderer so Compose treats it as a restartable composable;
        // its integer must stay fixed for that group to be matched across recompositions.
        lazyRowScope.items(size, null, itemAccessor, new ComposableLambdaHolder(2039820996, true, appListItemContent));
        return UnitValue.instance;
    }
}
