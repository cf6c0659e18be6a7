/*
 * Builds lazy-grid content from count identical cells, each drawn by the shared
 * FeedComposables.feedItemContent.
 */
package app.placeholder.compose;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class GridItemsBuilder implements Function1<LazyGridScope, Unit> {
    public final int count;

    public GridItemsBuilder(int count) {
        this.count = count;
    }

    @Override
    public final Unit invoke(LazyGridScope scope) {

        LazyGridScope $this$LazyVerticalGrid = scope;
        Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");

        // A count of zero or less adds no cells; e.g. count 6 yields six cells.
        for (int index = 0; index < count; index++) {
            final Function3 feedItemContent = FeedComposables.feedItemContent;

            // A null key, span and content type leave each at the grid's default, so the cells are
            // keyed by position.
            $this$LazyVerticalGrid.item(null, null, null, feedItemContent);
        }

        return Unit.INSTANCE;
    }
}
