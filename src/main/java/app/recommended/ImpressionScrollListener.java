/*
 * Reports list items that are at least 70% visible. A scan runs when scrolling goes idle, and
 * during a scroll at most once per 300 ms. Each scan walks the positions from P0 to Q0 of a
 * LinearLayoutManager. Items that a RecommendedGamesAdapter can supply are keyed by item.A, and
 * only these keys reach onImpression. Other positions are only recorded in reportedPositions.
 * Neither set is ever cleared, so each key or position is recorded once per listener.
 */
package app.recommended;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.external.miniapp.net.app.WebApiApplication;

import app.primitives.UnitValue;

import app.serialization.CollectionUtilsKt;

import app.lists.GameDataHolder;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ImpressionScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Invoked with item.A the first time that item passes the threshold. It may be null, and keys
     * are still recorded then.
     */
    public final Function1<String, UnitValue> onImpression;

    public final float visibleRatioThreshold;

    public final long throttleMs;
    public final LinkedHashSet reportedUrls;
    public final LinkedHashSet reportedPositions;

    /**
     * Time of the last throttled scan. Starting at 0 lets the first onScrolled call scan at once.
     */
    public long lastScrollTime;

    public ImpressionScrollListener(Function1 onImpression) {
        this.onImpression = onImpression;
        this.visibleRatioThreshold = 0.7f;
        this.throttleMs = 300L;
        this.reportedUrls = new LinkedHashSet();
        this.reportedPositions = new LinkedHashSet();
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView's idle state. Scanning here catches where the list settles even
        // if the throttle skipped the last onScrolled calls.
        if (newState == 0) {
            reportVisibleItems(recyclerView);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        long now = System.currentTimeMillis();
        // For example, after a scan at 1000 ms, a call at 1250 ms is dropped and one at 1300 ms
        // scans.
        if (now - this.lastScrollTime < this.throttleMs) {
            return;
        }
        reportVisibleItems(recyclerView);
        this.lastScrollTime = System.currentTimeMillis();
    }

    public final void reportVisibleItems(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        LinearLayoutManager layoutManager = (lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (layoutManager == null || adapter == null) {
            return;
        }

        int firstVisible = layoutManager.P0();
        int lastVisible = layoutManager.Q0();
        // A -1 from either call, or an inverted range, leaves nothing to scan. Otherwise both ends
        // are scanned.
        if (firstVisible == -1 || lastVisible == -1 || firstVisible > lastVisible) {
            return;
        }

        int pos = firstVisible;
        while (true) {
            WebApiApplication item = null;
            // Any other adapter, or an out-of-range position, leaves item null, so the position
            // path is used.
            if (adapter instanceof RecommendedGamesAdapter) {
                GameDataHolder.ItemList items = ((GameDataHolder) ((RecommendedGamesAdapter) adapter).dataHolder).items;
                if (pos >= 0 && pos < items.size()) {
                    item = (WebApiApplication) items.get(pos);
                } else {
                    item = null;
                }
            }

            float ratio = 0.0f;
            boolean handled = false;

            // Items with an id are tracked by id, all others by position
            if (item != null && !CollectionUtilsKt.contains((Set)this.reportedUrls, item.A)) {
                // If q gives no view for pos, nothing is measured, but the item still counts as
                // handled.
                View view = layoutManager.q(pos);
                if (view != null) {
                    if (view.isShown()) {
                        Rect parentRect = new Rect();
                        Rect childRect = new Rect();
                        recyclerView.getGlobalVisibleRect(parentRect);
                        view.getGlobalVisibleRect(childRect);
                        // intersect only gates the measurement. It rewrites parentRect, while the
                        // area comes from childRect. For example, a 200×100 view with a 200×80
                        // visible rect gives 16000/20000 = 0.8 and passes. A 200×60 visible rect
                        // gives 0.6, and the item is tried again on a later scan.
                        if (parentRect.intersect(childRect)) {
                            int visibleArea = childRect.width() * childRect.height();
                            int totalArea = view.getWidth() * view.getHeight();
                            if (totalArea > 0) {
                                ratio = (float) visibleArea / totalArea;
                            }
                        }
                    }
                    if (ratio >= this.visibleRatioThreshold && item.A != null) {
                        this.reportedUrls.add(item.A);
                        if (this.onImpression != null) {
                            this.onImpression.invoke(item.A);
                        }
                    }
                }
                handled = true;
            }

            // Reached for rows without an item and for items whose key is already in reportedUrls.
            // This path only records the index and invokes nothing.
            if (!handled && !this.reportedPositions.contains(pos)) {
                View view = layoutManager.q(pos);
                if (view != null) {
                    if (view.isShown()) {
                        Rect parentRect = new Rect();
                        Rect childRect = new Rect();
                        recyclerView.getGlobalVisibleRect(parentRect);
                        view.getGlobalVisibleRect(childRect);
                        if (parentRect.intersect(childRect)) {
                            int visibleArea = childRect.width() * childRect.height();
                            int totalArea = view.getWidth() * view.getHeight();
                            if (totalArea > 0) {
                                ratio = (float) visibleArea / totalArea;
                            }
                        }
                    }
                    if (ratio >= this.visibleRatioThreshold) {
                        this.reportedPositions.add(pos);
                    }
                }
            }

            if (pos == lastVisible) {
                break;
            }
            pos++;
        }
    }
}
