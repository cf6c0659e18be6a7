/*
 * Builds one history page: aligns the store with an optional cursor, takes the entries the store
 * already yields up to its position, loads more from the page source by passing the last entry's
 * position, and returns both lists joined in a Page with the source's next key.
 */
package app.history;

import app.serialization.CollectionUtilsKt;

import app.util.ListUtils;

import function.Supplier;

import java.util.List;

import page.Page;

import page.PageEntry;

import page.PageItems;

import store.HistoryCursor;

import store.HistoryStore;

public final class HistoryPageLoader implements Supplier {
    public final HistoryCursor cursor;
    public final HistoryStore store;
    public final DelayRequestUseCase pageSource;

    public HistoryPageLoader(HistoryCursor cursor, HistoryStore store, DelayRequestUseCase pageSource) {
        this.cursor = cursor;
        this.store = store;
        this.pageSource = pageSource;
    }

    @Override
    public final Object get() {
        HistoryCursor cursor = this.cursor;
        HistoryStore store = this.store;
        if (cursor != null) {
            // Moves by the gap between the cursor's position and the current one, e.g. current 3
            // and cursor at 7 give moveBy(4).
            store.moveBy(store.positionOf(cursor) - store.position);
        }
        int position = store.position;
        Integer cursorPosition = null;
        List seenIds = PageItems.collect(store, null, position, null);
        PageEntry lastItem = (PageEntry) CollectionUtilsKt.lastOrNull(seenIds);
        if (lastItem != null) {
            cursorPosition = lastItem.position;
        }
        DelayRequestUseCase source = this.pageSource;
        List items = source.load(cursorPosition);
        // With nothing held, cursorPosition stays null and loaded entries keep their own
        // positions; otherwise the first loaded entry takes the last held position.
        if (cursorPosition != null && !items.isEmpty()) {
            PageEntry firstItem = (PageEntry) CollectionUtilsKt.first(items);
            List rest = CollectionUtilsKt.drop(items, 1);
            items = CollectionUtilsKt.plus(ListUtils.listOf(new PageEntry(firstItem.key, firstItem.content, cursorPosition)), rest);
        }
        List combined = CollectionUtilsKt.plus(seenIds, items);
        return new Page(combined, source.nextKey());
    }
}
