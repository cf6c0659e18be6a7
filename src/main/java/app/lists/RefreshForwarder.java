/*
 * SwipeDrawableRefreshLayout refresh listener that keeps the RecyclerPaginatedView it was built
 * with as its single final field.
 */
package app.lists;

import com.vk.common.presentation.base.view.swiperefreshlayout.SwipeDrawableRefreshLayout;
import com.vk.lists.RecyclerPaginatedView;

public final class RefreshForwarder implements SwipeDrawableRefreshLayout.OnRefreshListener {
    public final RecyclerPaginatedView view;

    public RefreshForwarder(RecyclerPaginatedView recyclerPaginatedView) {
        this.view = recyclerPaginatedView;
    }

}
