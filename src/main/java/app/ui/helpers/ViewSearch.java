/*
 * Depth-first searches over a view tree, plus a one-shot pre-draw hook. findFirstScrollable
 * returns the first RecyclerView the factory accepts or the first NestedScrollView.
 * findFirstMatching returns the first view, in pre-order, that the predicate accepts. doOnPreDraw
 * runs an action once before the next draw.
 */
package app.ui.helpers;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.config.BaseWorkerFactory;

import ui.bottomsheet2.ViewPredicate;

import kotlin.jvm.internal.Intrinsics;

public final class ViewSearch {
    // Depth-first search; a ViewPager ends the search without a result.
    public static final View findFirstScrollable(View view, BaseWorkerFactory baseWorkerFactory) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A RecyclerView that the factory rejects ends its branch, and its children are never
        // visited.
        if (view instanceof RecyclerView) {
            if (baseWorkerFactory.accepts((RecyclerView) view)) {
                return view;
            }
        } else {
            if (view instanceof ViewPager) {
                ((ViewPager) view).getAdapter();
                // Returning null here only ends this branch: the parent's loop still moves on to
                // the pager's later siblings.
                return null;
            }
            if (view instanceof NestedScrollView) {
                return view;
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Children are tried in index order, so a match in an earlier child wins over one
                // in a later child.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
                    View found = findFirstScrollable(childAt, baseWorkerFactory);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    public static final View findFirstMatching(View view, ViewPredicate predicate) {
        // The node itself is tested before its children. For root→[A→[C], B], the order is root,
        // A, C, B.
        if (((Boolean) predicate.invoke(view)).booleanValue()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
                View found = findFirstMatching(childAt, predicate);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static final void doOnPreDraw(View view, wu.Producer action) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.getViewTreeObserver().addOnPreDrawListener(new OnPreDrawOnce(view, action));
    }
}
