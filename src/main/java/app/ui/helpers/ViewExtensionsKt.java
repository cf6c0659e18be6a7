/*
 * Extension helpers for View visibility, size, padding, margins and layout gravity. The padding,
 * margin and size setters compare the requested values with the current ones and return without
 * touching the view when nothing changes, so repeated calls skip setPadding or setLayoutParams,
 * both of which request a new layout. The margin helpers act only on margin-capable layout params
 * and leave other views unchanged.
 */
package app.ui.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    /**
     * A null view counts as neither gone nor visible.
     */
    public static final boolean isGone(View view) {
        return view != null && view.getVisibility() == View.GONE;
    }

    /**
     * An INVISIBLE view reports false here and false from isGone too.
     */
    public static final boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static final void setGone(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
    }

    /**
     * The width is read before setSize's null check, so the view must already have layout params.
     * A width of MATCH_PARENT (-1) stays -1 while only the height changes.
     */
    public static final void setHeight(View view, int height) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        setSize(view, view.getLayoutParams().width, height);
    }

    /**
     * Uses relative padding, so under a right-to-left layout the start value lands on the right;
     * top and bottom are kept.
     */
    public static final void setPaddingStartEnd(View view, int paddingStart, int paddingEnd) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (paddingStart == view.getPaddingStart() && paddingEnd == view.getPaddingEnd()) {
            return;
        }
        view.setPaddingRelative(paddingStart, view.getPaddingTop(), paddingEnd, view.getPaddingBottom());
    }

    /**
     * INVISIBLE keeps the view's space in layout, whereas setGone frees it.
     */
    public static final void setInvisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Gravity is written only for LinearLayout, FrameLayout and CoordinatorLayout params; any
     * other type keeps its gravity but still goes through setLayoutParams.
     */
    public static final void setGravity(View view, int gravity) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity = gravity;
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = gravity;
        } else if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) layoutParams).gravity = gravity;
        }
        // Reassigning the params makes the parent lay the view out again; unlike the margin
        // helpers, this runs even when the gravity is unchanged.
        view.setLayoutParams(layoutParams);
    }

    /**
     * Params without margins leave the view as it is. A bottom margin of 16 changed to 24 is
     * written and laid out again, while 16 to 16 returns without work.
     */
    public static final void setBottomMargin(View view, int margin) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int currentBottomMargin;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            currentBottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        } else {
            if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
                return;
            }
            currentBottomMargin = ((FrameLayout.LayoutParams) layoutParams).bottomMargin;
        }
        if (currentBottomMargin != margin) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            if (params != null) {
                params.bottomMargin = margin;
            } else {
                if (!(params instanceof FrameLayout.LayoutParams)) {
                    return;
                }
                ((FrameLayout.LayoutParams) layoutParams).bottomMargin = margin;
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * The end margin is relative, so it is the left margin under a right-to-left layout; only
     * margin params are touched, and equal values are skipped.
     */
    public static final void setMarginEnd(View view, int margin) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            if (params.getMarginEnd() != margin) {
                params.setMarginEnd(margin);
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Same pattern as setMarginEnd, applied to the start side.
     */
    public static final void setMarginStart(View view, int margin) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            if (params.getMarginStart() != margin) {
                params.setMarginStart(margin);
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Absolute top margin; unchanged values and params without margins cause no layout request.
     */
    public static final void setTopMargin(View view, int margin) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            if (params.topMargin != margin) {
                params.topMargin = margin;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Bottom is always forced to 0. Current margins (8, 8, 8, 12) with a call of (8, 8, 8) still
     * rewrite everything, because 12 differs from 0.
     */
    public static final void setMargins(View view, int start, int top, int end) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            if (params.getMarginStart() != start || params.topMargin != top || params.getMarginEnd() != end || params.bottomMargin != 0) {
                params.setMarginStart(start);
                params.topMargin = top;
                params.setMarginEnd(end);
                params.bottomMargin = 0;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Left and right are passed as resolved absolute values, unlike the relative calls in
     * setPaddingStartEnd and setPaddingVertical.
     */
    public static final void setPaddingBottom(View view, int paddingBottom) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (paddingBottom == view.getPaddingBottom()) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
    }

    /**
     * Same shape as setPaddingBottom, with only the top value replaced.
     */
    public static final void setPaddingTop(View view, int paddingTop) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (paddingTop == view.getPaddingTop()) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static final void setSize(View view, int width, int height) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Returns when there are no params, or when both dimensions already match. A 100x50 view
        // asked for 100x50 returns, while 100x60 writes both values.
        if (layoutParams == null || width == layoutParams.width && height == layoutParams.height) {
            return;
        }
        // This reads the same params object checked above; both fields are set before one
        // setLayoutParams call, which triggers a single layout pass.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static final void setPaddingVertical(View view, int padding) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The call is skipped only when both sides already match. Top 4 and bottom 8 with a
        // padding of 8 still rewrite, because the top differs.
        if (padding == view.getPaddingTop() && padding == view.getPaddingBottom()) {
            return;
        }
        view.setPaddingRelative(view.getPaddingStart(), padding, view.getPaddingEnd(), padding);
    }

    public static final void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }

    /**
     * False hides the view but keeps its space in layout, unlike setVisible, which removes it.
     */
    public static final void setVisibleOrInvisible(View view, boolean visibility) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * False maps to GONE, so the parent lays out as if the view were absent.
     */
    public static final void setVisible(View view, boolean visibility) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
