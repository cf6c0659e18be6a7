/*
 * RecyclerView decoration that draws rectangles and item groups according to bit flags that a
 * TabMenuRenderer returns per adapter position. onDraw collects the visible children into
 * sortedViews, orders them by top with ViewTopComparator and walks them in that order, reading
 * each item's flag mask and tracking where the current group begins. topOf and bottomOf give each
 * child's on-screen edges, including translation and margins. sortedViews is scratch state reused
 * across draws, and with no adapter or no items only the background color is drawn.
 */
package text.boundary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.Dismissible;

import app.device.SetHolder;

import app.lists.TabMenuRenderer;

import app.theme2.ThemeUtils;

import appbar.ShadowDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import ru.vk.store.tv.R;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration implements Dismissible {
    /**
     * When false, position 0 loses the group-start bit 2 in onDraw; the constructor sets this and
     * drawTop to true.
     */
    public final boolean drawLast;
    /**
     * Enables the full-width rects drawn with dividerPaint, including the one covering the whole
     * list height after the walk.
     */
    public final boolean drawTop;
    public final TabMenuRenderer divider;
    public final int backgroundColor;
    public final Paint dividerPaint = new Paint();
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Scratch list reused by every onDraw so no list is allocated per frame; it is emptied at the
     * end of each full pass so the next draw starts empty.
     */
    public final ArrayList<View> sortedViews;
    public final ViewTopComparator comparator;
    public final Context context;

    // True when every bit of mask is set in flags.
    public static boolean hasFlags(int flags, int mask) {
        // For example, flags 7 and mask 6 give 7 == 7, true; flags 5 and mask 6 give 7 != 5,
        // false.
        return (mask | flags) == flags;
    }

    public DividerItemDecoration(RecyclerView recyclerView, TabMenuRenderer divider) {
        super();
        this.drawTop = true;
        this.drawLast = true;
        this.sortedViews = new ArrayList<View>();
        this.comparator = new ViewTopComparator();
        Context context = recyclerView.getContext();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        ThemeUtils.resolveThemeColor(R.attr.vk_ui_background, context);
        int shadowSize = ShadowDrawable.size;
        new Rect();
        this.context = context;
        this.divider = divider;
        this.layoutManager = layoutManager;
        // Theme color from vk_ui_background, used by onDraw as the fill when there is nothing to
        // draw.
        this.backgroundColor = ThemeUtils.resolveThemeColor(R.attr.vk_ui_background, context);
        int currentShadowSize = ShadowDrawable.size;
        context.getResources();
        ThemeUtils.resolveThemeColor(R.attr.vk_ui_background_content, context);
        HashSet set = SetHolder.items;
        throw null;
    }

    /**
     * Bottom edge as drawn: decorated bottom plus rounded translationY, extended by the bottom
     * margin when the layout params carry margins; for example, decorated bottom 200, translation
     * 3.6 and margin 8 give 4 + 200 + 8 = 212.
     */
    public final int bottomOf(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int margin = layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin : 0;
        int decoratedBottom = this.layoutManager.getDecoratedBottom(view);
        return Math.round(view.getTranslationY()) + decoratedBottom + margin;
    }

    /**
     * Mirror of bottomOf with the top margin subtracted, so the edge sits above the margin; for
     * example, decorated top 100, translation -2.4 and margin 8 give -2 + 100 - 8 = 90.
     */
    public final int topOf(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int margin = layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : 0;
        int decoratedTop = this.layoutManager.getDecoratedTop(view);
        return Math.round(view.getTranslationY()) + decoratedTop - margin;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int itemPosition = recyclerView.getChildAdapterPosition(view);
        int itemCount = 0;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
        // Positions at or beyond the item count, and every view when there is no adapter, get zero
        // offsets; for example, itemCount 5 and position 5 clear the rect.
        if (adapter == null || itemPosition >= itemCount) {
            rect.set(0,0,0,0);
            return;
        }
        // A zero flag mask returns with the rect as it was passed in.
        if (this.divider.getFlags(itemPosition) != 0) {
            throw null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        int itemCount;
        // The item count stays 0 without an adapter, so that case and an empty adapter both fall
        // through to the background fill at the end.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        } else {
            itemCount = 0;
        }
        if (adapter != null && itemCount != 0) {
            int leftClip = recyclerView.getLeft() + recyclerView.getPaddingLeft();
            int rightClip = recyclerView.getRight() - recyclerView.getPaddingRight();
            int childCount = recyclerView.getChildCount();
            // Null children are skipped, so only real views are sorted.
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (childAt != null) {
                    this.sortedViews.add(childAt);
                }
            }
            // Sorting by top makes the walk go down the screen, so a group top recorded from an
            // earlier view is known when a later view of the same group is reached.
            Collections.sort(this.sortedViews, this.comparator);
            int size = this.sortedViews.size();
            // Integer.MIN_VALUE marks a tracker as not yet set.
            int topOffset = Integer.MIN_VALUE;
            int bottomOffset = Integer.MIN_VALUE;
            int groupTop = Integer.MIN_VALUE;
            for (int index = 0; index < size; index++) {
                View view = this.sortedViews.get(index);
                int position = recyclerView.getChildAdapterPosition(view);
                // Children without an adapter position, such as RecyclerView.NO_POSITION (-1), are
                // skipped.
                if (position >= 0) {
                    boolean isLast = position == itemCount - 1;
                    // A position past the last item ends the walk: its bounds are filled with
                    // dividerPaint when drawTop is on, and later children are not examined.
                    if (position >= itemCount) {
                        if (this.drawTop) {
                            canvas.drawRect(0.0f, (float) topOf(view), (float) canvas.getWidth(), (float) bottomOf(view), this.dividerPaint);
                        }
                        break;
                    }
                    int mask = this.divider.getFlags(position);
                    // For position 0 with drawLast off, bit 2 is cleared (-3 is ~2), and an
                    // emptied mask becomes 1; for example, mask 2 becomes 0 and then 1, while mask
                    // 6 becomes 4.
                    if (position == 0 && !this.drawLast && mask != 0) {
                        mask &= -3;
                        if (mask == 0) {
                            mask = 1;
                        }
                    }
                    // Only the first child that reaches this point has bit 32 cleared (-33 is
                    // ~32); topOffset then becomes 0, so later children keep that bit.
                    if (topOffset == Integer.MIN_VALUE) {
                        mask &= -33;
                        topOffset = 0;
                    }
                    // Likewise bit 64 is cleared (-65 is ~64) on the first such child only, and
                    // bottomOffset becomes 0.
                    if (bottomOffset == Integer.MIN_VALUE) {
                        mask &= -65;
                        bottomOffset = 0;
                    }
                    // Bits 2 and 4 together are checked before either alone, so a mask containing
                    // both never reaches the single-bit branches.
                    if (hasFlags(mask, 6)) {
                        topOf(view);
                        bottomOf(view);
                        throw null;
                    }
                    if (hasFlags(mask, 2)) {
                        // Bit 2 opens a group at this child's top plus topOffset.
                        groupTop = topOf(view) + topOffset;
                        // The group also closes here when index reaches childCount - 1 or this is
                        // the last adapter item.
                        if (index == childCount - 1 || isLast) {
                            bottomOf(view);
                            HashSet set = SetHolder.items;
                            throw null;
                        }
                    } else if (hasFlags(mask, 4)) {
                        // Bit 4 keeps the open group's top, or starts a group here when none is
                        // open.
                        if (groupTop == Integer.MIN_VALUE) {
                            groupTop = topOf(view) + topOffset;
                        }
                        if (hasFlags(mask, 1)) {
                            HashSet set = SetHolder.items;
                            throw null;
                        }
                        if (bottomOf(view) >= 0) {
                            throw null;
                        }
                    } else if (hasFlags(mask, 1)) {
                        // Bit 1 with no open group starts from this child's top.
                        if (groupTop == Integer.MIN_VALUE) {
                            topOf(view);
                            HashSet set = SetHolder.items;
                            throw null;
                        }
                        if (index == childCount - 1 || isLast || index == 0) {
                            bottomOf(view);
                            HashSet set = SetHolder.items;
                            throw null;
                        }
                    } else if (this.drawTop && mask == 0) {
                        canvas.drawRect(0.0f, (float) topOf(view), (float) canvas.getWidth(), (float) bottomOf(view), this.dividerPaint);
                    }
                }
            }
            // Drawn after the per-item rects with the same paint, this rect covers the whole list
            // height whenever the height is positive.
            if (this.drawTop && recyclerView.getHeight() > 0) {
                canvas.drawRect(0.0f, 0.0f, (float) canvas.getWidth(), (float) recyclerView.getHeight(), this.dividerPaint);
            }
            // Emptying the scratch list keeps stale views out of the next draw; the background
            // fill below is reached only when there is nothing to draw.
            this.sortedViews.clear();
            return;
        }
        // A zero color is fully transparent, so the fill is skipped.
        if (this.backgroundColor != 0) {
            canvas.drawColor(this.backgroundColor);
        }
    }

    @Override
    public final void dismiss() {
        ThemeUtils.resolveThemeColor(R.attr.vk_ui_background_content, this.context);
        throw null;
    }
}
