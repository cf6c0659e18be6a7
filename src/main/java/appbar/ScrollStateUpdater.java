/*
 * Decides whether the scrolling target linked to an app bar shadow state is at its top. It sets
 * the shadow view's j to 1 when the target is at the top and to 2 otherwise. It runs only when the
 * coordinator, app bar and target are all present, and it calls the view's a() only when j
 * actually changes.
 */
package appbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.vk.core.view.AppBarShadowView;

public final class ScrollStateUpdater implements Runnable {

    public final AppBarShadowView.a_2 state;
    public final AppBarShadowView shadowView;

    public ScrollStateUpdater(AppBarShadowView.a_2 state, AppBarShadowView shadowView) {
        super();
        this.state = state;
        this.shadowView = shadowView;
    }

    @Override
    public final void run() {
        AppBarShadowView.a_2 currentState = this.state;
        CoordinatorLayout coordinator = currentState.p;
        AppBarLayout appBar = currentState.q;
        View target = currentState.r;
        if(coordinator != null && appBar != null && target != null) {
            LinearLayoutManager manager = null;
            int shadowMode = AppBarShadowView.p;
            int position = -1;
            // A target that cannot scroll further up counts as being at the top, whatever kind of
            // view it is.
            boolean canScrollUp = target.canScrollVertically(-1);
            boolean isVertical = false;
            // newState is 1 here and serves as the comparison value in the orientation check
            // before it becomes the result.
            int newState = 1;
            boolean atTop = true ^ canScrollUp;
            RecyclerView recyclerView = null;
            if((target instanceof RecyclerView)) {
                recyclerView = ((RecyclerView)target);
            }

            RecyclerView.LayoutManager layoutManager;
            if(recyclerView != null) {
                layoutManager = recyclerView.getLayoutManager();
            }
            else {
                layoutManager = null;
            }

            if((layoutManager instanceof LinearLayoutManager)) {
                manager = ((LinearLayoutManager)layoutManager);
            }

            // orientation 1 is vertical
            if(manager != null && manager.p == newState) {
                isVertical = true;
            }

            // For a vertical LinearLayoutManager that can still scroll up, the target is at the
            // top only when LayoutManager.J gives 0 for the first completely visible child. If no
            // child is fully visible, position stays -1, so atTop is false and the state becomes
            // 2.
            if(isVertical) {
                if(canScrollUp) {
                    int childCount = manager.v();
                    // first completely visible child
                    View firstVisible = manager.S0(0, childCount, true, false);
                    if(firstVisible != null) {
                        position = RecyclerView.LayoutManager.J(firstVisible);
                    }

                    if(position == 0) {
                        atTop = true;
                    }
                    else {
                        atTop = false;
                    }
                }
                else {
                    atTop = true;
                }
            }

            AppBarShadowView view = this.shadowView;
            // When the manager's p is 0 and the view's l flag is set, the state is left unchanged.
            if(manager != null && manager.p == 0 && view.l) {
                return;
            }

            if(!atTop) {
                newState = 2;
            }

            // j is written and a() is called only on a change, so repeated scroll ticks with the
            // same result do nothing further.
            if(view.j != newState) {
                view.j = newState;
                view.a();
            }
        }
    }
}
