/*
 * Moves a bottom sheet view vertically inside a CoordinatorLayout between a top position, a
 * half-expanded offset and a collapsed offset, tracked as integer states 3, 6 and 4. m computes
 * these offsets from the parent height and peekHeight and places the view for the current state. q
 * snaps the sheet to the top or to collapsedOffset during nested pre-scrolls, and y picks a
 * resting offset when a nested scroll stops, using the touch velocity that z records. settleTo and
 * setState move toward a target through BottomSheetDragHelper and report through setStateInternal,
 * which also updates expanded and a snapshot of siblings' accessibility importance; SavedState
 * carries the state across recreation.
 */
package com.vk.superapp.browser.ui.slide.bottomsheet;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.view.AbsSavedState;

import b5.l0_2;
import b5.v0_2;

import c5.q_2;

import com.vk.core.ui.bottomsheet.internal.BottomSheetDragHelper;

import app.ui2.HashUtil;

import ed.n_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.WeakHashMap;

import ru.vk.store.tv.R;

import slidesheet.BottomSheetAccessibilityListener;
import slidesheet.BottomSheetActionHandler;

public class SlideBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Height of the CoordinatorLayout at the last m call; y divides the sheet top by it to get a
     * fraction.
     */
    public int parentHeight;
    /**
     * Weak, so the behavior does not keep the sheet alive; null until the first m call, and
     * cleared by h and k so the next m call redoes first-time setup.
     */
    public WeakReference<V> viewRef;
    /**
     * Reset on every m call to the result of findScrollingChild, so its referent can be null; o, q
     * and y dereference the reference itself, so m must have run first.
     */
    public WeakReference<View> nestedScrollingChildRef;
    /**
     * Created lazily in m with the parent's context; settleTo skips sliding while it is still
     * null.
     */
    public BottomSheetDragHelper viewDragHelper;
    /**
     * Obtained on the first z event and recycled on each ACTION_DOWN; y reads its velocity.
     */
    public VelocityTracker velocityTracker;
    /**
     * Last dy that q saw from the tracked child; its sign picks the branch in y, and w resets it
     * to 0.
     */
    public int lastNestedScrollDy;
    /**
     * Set once q handles a pre-scroll from the tracked child; y acts only while it is set and
     * clears it afterwards.
     */
    public boolean nestedScrolled;
    /**
     * Sibling importantForAccessibility values, recorded when the state becomes 3 and dropped when
     * it becomes 4, 5 or 6.
     */
    public HashMap<View, Integer> importantForAccessibilityMap;

    /**
     * 3 means top 0, 4 collapsedOffset and 6 halfExpandedOffset; 2 is set while a settleTo slide
     * runs, and t turns a saved 1 or 2 into 4.
     */
    public int state;

    /**
     * Tracks whether the latest state other than 2 passed to setStateInternal or settleTo was 3.
     */
    public boolean expanded;

    /**
     * Zero or negative values make collapsedOffset equal parentHeight.
     */
    public int peekHeight;

    /**
     * parentHeight minus the sheet height, floored at 0: a 1000 parent with a 1200 sheet gives 0,
     * with a 400 sheet gives 600.
     */
    public int expandedOffset;
    /**
     * Computed as parentHeight times 1.0, so it equals parentHeight, e.g. 1000 for a 1000-pixel
     * parent.
     */
    public int halfExpandedOffset;
    /**
     * parentHeight minus a positive peekHeight, else parentHeight: 1000 and 200 give 800.
     */
    public int collapsedOffset;

    /**
     * Depth-first in child order: returns the view itself when nested scrolling is enabled on it,
     * else the first such descendant, else null; a view that is neither enabled nor a ViewGroup
     * yields null.
     */
    public static View findScrollingChild(View view) {
        WeakHashMap<View, v0_2> weakHashMap = l0_2.a;
        if (view.isNestedScrollingEnabled()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View findScrollingChild = findScrollingChild(viewGroup.getChildAt(i));
                if (findScrollingChild != null) {
                    return findScrollingChild;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Dropping both references makes the next m call rebuild the accessibility setup, the view
     * reference and the drag helper.
     */
    @Override
    public final void h(CoordinatorLayout.LayoutParams layoutParams) {
        this.viewRef = null;
        this.viewDragHelper = null;
    }

    /**
     * Same reset as h.
     */
    @Override
    public final void k() {
        this.viewRef = null;
        this.viewDragHelper = null;
    }

    /**
     * Returns false for every event, whatever the view's visibility.
     */
    @Override
    public final boolean l(CoordinatorLayout coordinatorLayout, V v, MotionEvent motionEvent) {
        v.isShown();
        return false;
    }

    /**
     * Runs on every pass: first-time setup when needed, then parentHeight, the three offsets, the
     * view's position for the current state and the scrolling child; it returns true.
     */
    @Override
    public final boolean m(CoordinatorLayout coordinatorLayout, V v, int i) {

        WeakHashMap<View, v0_2> weakHashMap = l0_2.a;
        // Copies the parent's fitsSystemWindows onto the sheet only when the parent has it and the
        // sheet lacks it; it never clears the flag.
        if (coordinatorLayout.getFitsSystemWindows() && !v.getFitsSystemWindows()) {
            v.setFitsSystemWindows(true);
        }
        // First-time setup runs only while viewRef is null, that is after construction or after h
        // or k.
        if (this.viewRef == null) {
            coordinatorLayout.getResources().getDimensionPixelSize(R.dimen.design_bottom_sheet_peek_height_min);
            if (Build.VERSION.SDK_INT >= 29) {
                n_2.a(v, new BottomSheetAccessibilityListener(this));
            }
            this.viewRef = new WeakReference<>(v);
            View view = this.viewRef.get();
            if (view != null) {
                l0_2.k(view, 524288);
                l0_2.i(view, 0);
                l0_2.k(view, 262144);
                l0_2.i(view, 0);
                l0_2.k(view, 1048576);
                l0_2.i(view, 0);
                // BottomSheetActionHandler objects carry a target state: from 3 the target is 6,
                // from 4 it is 6, from 6 both 4 and 3; other states get none.
                int i3 = this.state;
                if (i3 != 3) {
                    if (i3 != 4) {
                        if (i3 == 6) {
                            l0_2.l(view, q_2.a_2.k, null, new BottomSheetActionHandler(this, 4));
                            l0_2.l(view, q_2.a_2.j, null, new BottomSheetActionHandler(this, 3));
                        }
                    } else {
                        l0_2.l(view, q_2.a_2.j, null, new BottomSheetActionHandler(this, 6));
                    }
                } else {
                    l0_2.l(view, q_2.a_2.k, null, new BottomSheetActionHandler(this, 6));
                }
            }
            // 0 is IMPORTANT_FOR_ACCESSIBILITY_AUTO and 1 is YES, so only an unset value is raised
            // and an explicit setting is kept.
            if (v.getImportantForAccessibility() == 0) {
                v.setImportantForAccessibility(1);
            }
        }
        if (this.viewDragHelper == null) {
            this.viewDragHelper = new BottomSheetDragHelper(coordinatorLayout.getContext(), coordinatorLayout, null);
        }
        // Read before coordinatorLayout.v so states 1 and 2 end with the same top as before the
        // call: top 300 before and 0 after gives an offset of 300.
        int top = v.getTop();
        coordinatorLayout.v(v, i);
        coordinatorLayout.getWidth();
        this.parentHeight = coordinatorLayout.getHeight();
        int height = v.getHeight();
        int i4 = this.parentHeight;
        this.expandedOffset = Math.max(0, i4 - height);
        this.halfExpandedOffset = (int) (i4 * 1.0f);
        int peekHeight = this.peekHeight;
        int i5 = this.collapsedOffset = this.parentHeight - (peekHeight > 0 ? Math.max(0, peekHeight) : 0);
        int i6 = this.state;
        // offsetTopAndBottom is relative to the current top, so state 3 keeps it, 6 and 4 add
        // their offsets, and states such as 5 leave the view in place.
        if (i6 == 3) {
            v.offsetTopAndBottom(0);
        } else if (i6 == 6) {
            v.offsetTopAndBottom(this.halfExpandedOffset);
        } else if (i6 == 4) {
            v.offsetTopAndBottom(i5);
        } else if (i6 == 1 || i6 == 2) {
            v.offsetTopAndBottom(top - v.getTop());
        }

        // Refreshed on every pass, so later scroll callbacks compare against the current
        // descendant.
        this.nestedScrollingChildRef = new WeakReference<>(findScrollingChild(v));
        return true;
    }

    /**
     * True only for the tracked scrolling child, and only while the state is not 3.
     */
    @Override
    public final boolean o(View view) {
        return view == this.nestedScrollingChildRef.get() && this.state != 3;
    }

    @Override
    public final void q(CoordinatorLayout coordinatorLayout, V v, View view, int i, int i2, int[] iArr, int i3) {
        // Calls with i3 equal to 1 are ignored entirely.
        if (i3 == 1) {
            return;
        }
        WeakReference<View> weakReference = this.nestedScrollingChildRef;
        if (view == weakReference.get()) {
            int top = v.getTop();
            // i4 is the top after moving by i2: top 50 and i2 80 give -30.
            int i4 = top - i2;
            // Positive i2: if the new top stays at 0 or more nothing is consumed; otherwise
            // iArr[1] takes the whole current top and the sheet moves to 0 in state 3, e.g. up 50
            // for top 50.
            if (i2 > 0) {
                if (i4 >= 0) {
                    return;
                }
                iArr[1] = top;
                WeakHashMap<View, v0_2> weakHashMap = l0_2.a;
                v.offsetTopAndBottom(-top);
                setStateInternal(3);
            } else if (i2 < 0) {
                // Negative i2 is handled only once the child cannot scroll further up, and the
                // sheet stops at collapsedOffset: with collapsedOffset 800, top 780 and i2 -40, i4
                // is 820, iArr[1] becomes -20, the view moves down 20 and the state becomes 4.
                if (!view.canScrollVertically(-1)) {
                    int i5 = this.collapsedOffset;
                    if (i4 <= i5) {
                        return;
                    }
                    iArr[1] = top - i5;
                    WeakHashMap<View, v0_2> weakHashMap2 = l0_2.a;
                    v.offsetTopAndBottom(-iArr[1]);
                    setStateInternal(4);
                }
            }
            v.getTop();
            if (this.viewRef.get() != null) {
                throw null;
            }
            this.lastNestedScrollDy = i2;
            this.nestedScrolled = true;
        }
    }

    @Override
    public final void r(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3, int[] iArr) {

    }

    /**
     * Only the state is restored; a saved 1 or 2 comes back as 4.
     */
    @Override
    public final void t(View view, Parcelable parcelable) {
        SavedState savedState = (SavedState) parcelable;
        int i = savedState.state;
        if (i == 1 || i == 2) {
            i = 4;
        }
        this.state = i;
    }

    /**
     * An empty super state is used, so nothing from the view's own saved state is carried.
     */
    @Override
    public final Parcelable u(View view) {
        return new SavedState(View.BaseSavedState.EMPTY_STATE, this);
    }

    @Override
    public final boolean w(CoordinatorLayout coordinatorLayout, V v, View view, View view2, int i, int i2) {
        this.lastNestedScrollDy = 0;
        this.nestedScrolled = false;
        // True when bit 2 of i is set: i of 2 or 3 gives true, 1 gives false.
        return (i & 2) != 0;
    }

    @Override
    public final void y(CoordinatorLayout coordinatorLayout, V v, View view, int i) {
        int i2;
        float f;
        int i3 = 3;
        // A sheet already at top 0 is marked 3 directly, without settling and before the
        // nested-scroll checks.
        if (v.getTop() == 0) {
            setStateInternal(3);
            return;
        }
        // Otherwise only a stop from the tracked child after a handled pre-scroll leads to
        // settling.
        if (view != this.nestedScrollingChildRef.get() || !this.nestedScrolled) {
            return;
        }
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            // Units of 1000 give pixels per second; without a tracker the velocity counts as 0.
            velocityTracker.computeCurrentVelocity(1000);
            f = this.velocityTracker.getYVelocity(-1);
        } else {
            f = 0.0f;
        }
        // Positive last dy: a top beyond halfExpandedOffset goes to that offset in state 6; any
        // other top goes to 0 in state 3.
        if (this.lastNestedScrollDy > 0) {
            int i4 = this.halfExpandedOffset;
            if (v.getTop() > i4) {
                i2 = i4;
                i3 = 6;
            } else {
                i2 = 0;
            }
        } else {
            // The threshold is min(1200 / f, 0.3): f 8000 gives 0.15, f 2000 gives 0.6 capped to
            // 0.3, f 0 gives infinity capped to 0.3, and a negative f gives a negative threshold
            // that every non-negative top meets.
            float min = Math.min(0.3f / (f / 4000.0f), 0.3f);
            // If the sheet's top is at or past this fraction of the parent height, the nearer of
            // half and collapsed wins. Otherwise it settles at 0 in state 3.
            if ((float) v.getTop() / this.parentHeight >= min) {
                // A non-zero last dy here is negative; the nearer offset wins and a tie goes to
                // collapsed: top 850, half 1000, collapsed 800 give distances 150 and 50, so state
                // 4.
                if (this.lastNestedScrollDy != 0) {
                    if (Math.abs(v.getTop() - this.halfExpandedOffset) < Math.abs(v.getTop() - this.collapsedOffset)) {
                        i2 = this.halfExpandedOffset;
                        i3 = 6;
                    } else {
                        i2 = this.collapsedOffset;
                        i3 = 4;
                    }
                } else {
                    // Zero last dy: a top less than halfExpandedOffset compares its distance to 0
                    // with its distance to collapsedOffset; the first wins to 0 in state 3, else
                    // half in state 6. With collapsed 800, top 300 gives 0, top 500 gives half.
                    int top = v.getTop();
                    int i5 = this.halfExpandedOffset;
                    if (top < i5) {
                        if (v.getTop() < Math.abs(v.getTop() - this.collapsedOffset)) {
                            i2 = 0;
                        } else {
                            i2 = this.halfExpandedOffset;
                            i3 = 6;
                        }
                    } else if (Math.abs(v.getTop() - i5) < Math.abs(v.getTop() - this.collapsedOffset)) {
                        i2 = this.halfExpandedOffset;
                        i3 = 6;
                    } else {
                        i2 = this.collapsedOffset;
                        i3 = 4;
                    }
                }
            } else {
                i2 = 0;
            }
        }
        settleTo(v, i3, i2);
        // Clearing the flag makes a later stop without a new pre-scroll do nothing unless the top
        // is 0.
        this.nestedScrolled = false;
    }

    @Override
    public final boolean z(CoordinatorLayout coordinatorLayout, V v, MotionEvent motionEvent) {
        // Hidden views get no touch handling.
        if (!v.isShown()) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // ACTION_DOWN while the state is 1 is claimed at once, before the drag helper or tracker
        // see it.
        if (this.state == 1 && actionMasked == 0) {
            return true;
        }
        BottomSheetDragHelper viewDragHelper = this.viewDragHelper;
        if (viewDragHelper != null) {
            viewDragHelper.processTouchEvent(motionEvent);
        }
        // A new ACTION_DOWN discards the previous gesture's tracker, so velocity covers only the
        // current gesture.
        if (actionMasked == 0) {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(motionEvent);
        return false;
    }

    /**
     * Maps 4, 6 and 3 to collapsedOffset, halfExpandedOffset and 0; any other value, e.g. 5 or 2,
     * throws IllegalArgumentException.
     */
    public final void setState(View view, int state) {
        int targetOffset;
        if (state == 4) {
            targetOffset = this.collapsedOffset;
        } else if (state == 6) {
            targetOffset = this.halfExpandedOffset;
        } else {
            if (state != 3) {
                throw new IllegalArgumentException(HashUtil.concatWith(state, "Illegal state argument: "));
            }
            targetOffset = 0;
        }
        settleTo(view, state, targetOffset);
    }

    public final void setStateInternal(int i) {
        // Repeating the current state returns at once, so accessibility and expanded change only
        // on a real change.
        if (this.state == i) {
            return;
        }
        this.state = i;
        WeakReference<V> weakReference = this.viewRef;
        // Without a live sheet view the new state is stored and nothing else happens.
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        // State 3 records sibling accessibility importance, 4, 5 and 6 drop it, and 1 and 2 leave
        // it.
        if (i == 3) {
            updateImportantForAccessibility(true);
        } else if (i == 6 || i == 5 || i == 4) {
            updateImportantForAccessibility(false);
        }
        // State 2 leaves expanded as it is; any other state sets it to whether the state is 3.
        if (i != 2) {
            boolean z = true;
            if (i != 3) {
                z = false;
            }
            if (this.expanded != z) {
                this.expanded = z;
            }
        }
        throw null;
    }

    /**
     * Needs a non-null referent in viewRef, which setStateInternal checks first, and acts only
     * when the sheet's parent is a CoordinatorLayout.
     */
    public final void updateImportantForAccessibility(boolean z) {
        Reference<V> weakReference = this.viewRef;
        if (weakReference != null) {
            ViewParent parent = weakReference.get().getParent();
            if (parent instanceof CoordinatorLayout) {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
                int childCount = coordinatorLayout.getChildCount();
                // With z true an existing map is kept, so repeated calls keep the first recorded
                // values; the sheet itself is left out.
                if (z) {
                    if (this.importantForAccessibilityMap != null) {
                        return;
                    } else {
                        this.importantForAccessibilityMap = new HashMap<>(childCount);
                    }
                }
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    if (childAt != this.viewRef.get() && z) {
                        this.importantForAccessibilityMap.put(childAt, Integer.valueOf(childAt.getImportantForAccessibility()));
                    }
                }
                // With z false the loop records nothing and the map is dropped.
                if (!z) {
                    this.importantForAccessibilityMap = null;
                }
            }
        }
    }

    /**
     * When a helper exists and smoothSlideViewTo reports a slide began, the state becomes 2 and
     * expanded follows the target; otherwise the target state is applied at once without moving
     * the view, e.g. before the first m call.
     */
    public final void settleTo(View view, int state, int targetOffset) {
        BottomSheetDragHelper viewDragHelper = this.viewDragHelper;
        if (viewDragHelper != null && viewDragHelper.smoothSlideViewTo(view, view.getLeft(), targetOffset)) {
            setStateInternal(2);
            if (state != 2) {
                boolean z = true;
                if (state != 3) {
                    z = false;
                }
                if (this.expanded != z) {
                    this.expanded = z;
                }
            }
            throw null;
        }
        setStateInternal(state);
    }

    public final class SettleRunnable implements Runnable {
        public boolean isPosted;

        @Override
        public void run() {
        }
    }

    public static class SavedState extends AbsSavedState {
        public final int state;

        /**
         * The one-argument createFromParcel passes a null class loader.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator() {

            @Override
            public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
                return new SavedState(parcel, classLoader);
            }

            @Override
            public final Object[] newArray(int i) {
                return new SavedState[i];
            }

            @Override
            public final Object createFromParcel(Parcel parcel) {
                return new SavedState(parcel, null);
            }
        };
        public final int peekHeight;
        public final boolean hideable;

        public final boolean skipCollapsed;
        public final boolean fitToContents;

        /**
         * Copies only the behavior's state; the other fields are fixed at 0 and false.
         */
        public SavedState(Parcelable parcelable, SlideBottomSheetBehavior<?> bottomSheetBehavior) {
            super(parcelable);
            this.state = bottomSheetBehavior.state;
            this.peekHeight = 0;
            this.hideable = false;
            this.skipCollapsed = false;
            this.fitToContents = false;
        }

        public SavedState(Parcel parcel, ClassLoader classLoader) {
            super(parcel, classLoader);
            this.state = parcel.readInt();
            this.peekHeight = parcel.readInt();
            // Any int other than 1 reads as false.
            this.hideable = parcel.readInt() == 1;
            this.skipCollapsed = parcel.readInt() == 1;
            this.fitToContents = parcel.readInt() == 1;
        }

        /**
         * After the super state come five ints in this order, booleans as 1 or 0; the reading
         * constructor must keep the same order.
         */
        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            parcel.writeInt(this.state);
            parcel.writeInt(this.peekHeight);
            parcel.writeInt(this.hideable ? 1 : 0);
            parcel.writeInt(this.skipCollapsed ? 1 : 0);
            parcel.writeInt(this.fitToContents ? 1 : 0);
        }
    }
}
