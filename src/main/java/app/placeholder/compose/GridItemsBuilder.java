package app.placeholder.compose;

import kotlin.jvm.internal.Intrinsics;

import app.grid.ByteSequence;

import androidx.compose.ui.Modifier;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

/**
 * Adds count items to the grid scope.
 */
public final class GridItemsBuilder implements Function1 {
    public final int count;

    public GridItemsBuilder(int count) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object scope) {

        ByteSequence $this$LazyVerticalGrid = (ByteSequence) scope;
        // A null scope fails here, with the scope name in the message.
        Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");

        // A count of zero or less adds no items.
        for (int index = 0; index < count; index++) {
            final Modifier feedItemContent = FeedComposables.feedItemContent;

            $this$LazyVerticalGrid.addItem();
        }

        return UnitValue.instance;
    }
}
