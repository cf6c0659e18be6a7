/*
 * Wraps another RecyclerView adapter and can add one footer row after its items. footerState picks
 * the footer: 1 loading, 2 error, 3 empty, and any other value none. Change events from the
 * wrapped adapter are passed on unchanged, which works because the footer always comes after every
 * wrapped row. Reserved view types mark footer rows: this adapter creates and binds them itself
 * and keeps them away from the wrapped adapter's holder callbacks. For each attached RecyclerView
 * a WeakRecyclerObserver is registered on the wrapped adapter and then removed again when that
 * view detaches.
 */
package app.lists;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vk.lists.PagingController;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import ru.vk.store.tv.R;

public final class PaginatedAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LoadingFooterFactory loadingFactory;
    public final ErrorFooterFactory errorFactory;
    public final EmptyViewFactory emptyFactory;
    public final T wrappedAdapter;
    /**
     * Starts at 0, which means no footer.
     */
    public int footerState = 0;
    public final RetryListener retryListener;
    /**
     * Maps each attached RecyclerView to the observer registered for it, so detach can find that
     * observer and unregister it.
     */
    public final HashMap observers = new HashMap();

    public PaginatedAdapter(
            RecyclerView.Adapter adapter,
            ErrorFooterFactory errorFactory,
            LoadingFooterFactory loadingFactory,
            EmptyViewFactory emptyFactory,
            PagingController.RetryHandler retryListener) {
        super();
        // Forwards change events of the wrapped adapter to this adapter.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public final void onChanged() {
                PaginatedAdapter.this.notifyDataSetChanged();
            }

            @Override
            public final void onItemRangeChanged(int positionStart, int itemCount) {
                // This overload has no payload, so it passes null, which RecyclerView treats as a
                // full rebind of the range.
                PaginatedAdapter.this.notifyItemRangeChanged(positionStart, itemCount, null);
            }

            @Override
            public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                PaginatedAdapter.this.notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public final void onItemRangeInserted(int positionStart, int itemCount) {
                PaginatedAdapter.this.notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public final void onItemRangeRemoved(int positionStart, int itemCount) {
                PaginatedAdapter.this.notifyItemRangeRemoved(positionStart, itemCount);
            }
        };
        this.retryListener = retryListener;
        this.wrappedAdapter = (T) adapter;
        // Copies the wrapped adapter's stable-id setting so the ids from getItemId keep the
        // meaning it gives them.
        setHasStableIds(adapter.hasStableIds());
        adapter.registerAdapterDataObserver(observer);
        this.errorFactory = errorFactory;
        this.loadingFactory = loadingFactory;
        this.emptyFactory = emptyFactory;
    }

    // Footer view types (loading, error, empty) are never handed to the wrapped adapter.
    public static boolean isRegularItem(RecyclerView.ViewHolder holder) {
        // Five reserved types are checked. getItemViewType only returns three of them, while
        // onCreateViewHolder also accepts the other two as loading or error.
        int viewType = holder.getItemViewType();
        if (viewType == 2147483597 || viewType == 2147483594 || viewType == 2147483596 || viewType == 2147483593 || viewType == 2147483595) {
            return false;
        }
        return true;
    }

    @Override
    public final int getItemCount() {
        if (hasFooter()) {
            // The footer adds one row. For example, 10 wrapped items with footerState 1 give 11
            // rows, and row 10 is the loading footer.
            return this.wrappedAdapter.getItemCount() + 1;
        }
        return this.wrappedAdapter.getItemCount();
    }

    @Override
    public final long getItemId(int position) {
        if (isFooterPosition(position)) {
            // No wrapped item backs the footer, so it gets the fixed id -1.
            return -1L;
        }
        return this.wrappedAdapter.getItemId(position);
    }

    @Override
    public final int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            // hasFooter has already narrowed the state to 1, 2 or 3. State 3 gives the empty type,
            // state 2 the error type and state 1 the loading type.
            if (this.footerState != 1) {
                if (this.footerState == 3) {
                    return 2147483595;
                }
                this.errorFactory.getClass();
                return 2147483596;
            }
            this.loadingFactory.getClass();
            return 2147483597;
        }
        return this.wrappedAdapter.getItemViewType(position);
    }

    public final boolean hasFooter() {
        int state = this.footerState;
        // Any state except 1, 2 or 3, including the starting 0, means no extra row.
        return state == 2 || state == 1 || state == 3;
    }

    public final boolean isFooterPosition(int position) {
        // The footer is always the last position. With 5 wrapped items and state 2 the count is 6,
        // so only position 5 is the footer. With no footer this is false for every position.
        return hasFooter() && position == (hasFooter() ? getItemCount() - 1 : -1);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The observer holds the RecyclerView only through a weak reference.
        WeakReference weakReference = new WeakReference(recyclerView);
        WeakRecyclerObserver weakRecyclerObserver = new WeakRecyclerObserver(weakReference);
        // Keeping the observer in the map lets onDetachedFromRecyclerView unregister the same
        // instance.
        this.observers.put(recyclerView, weakRecyclerObserver);
        this.wrappedAdapter.registerAdapterDataObserver(weakRecyclerObserver);
        this.wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    public final void bindItem(RecyclerView.ViewHolder holder, int position, List<Object> list) {
        boolean z;
        // z is true when there are no payloads, which picks the full-bind overload further down.
        if (list != null && !list.isEmpty()) {
            z = false;
        } else {
            z = true;
        }
        if (isFooterPosition(position)) {
            int itemViewType = getItemViewType(position);
            // RecyclerView reuses holders, so each bind gives an error holder's view the current
            // retry listener again.
            if ((holder instanceof ErrorFooterFactory.ErrorHolder)) {
                ((RetryClickable) ((ErrorFooterFactory.ErrorHolder) holder).footerView).setRetryClickListener(this.retryListener);
            }
            // Only the empty footer goes to the wrapped adapter for binding. A failure there is
            // logged and swallowed, so the row keeps the content it got at creation.
            if (itemViewType == 2147483595) {
                try {
                    if (z) {
                        this.wrappedAdapter.onBindViewHolder(holder, position);
                        return;
                    } else {
                        this.wrappedAdapter.onBindViewHolder(holder, position, list);
                        return;
                    }
                } catch (Throwable th) {
                    Log.w("PaginatedRecycleAdapter", "Unable to bind empty footer holder", th);
                    return;
                }
            }
            // Loading and error footers need nothing more at bind time.
            return;
        }
        // Regular rows keep their position unchanged, because the footer only ever follows them.
        if (z) {
            this.wrappedAdapter.onBindViewHolder(holder, position);
        } else {
            this.wrappedAdapter.onBindViewHolder(holder, position, list);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position, null);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> list) {
        bindItem(holder, position, list);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both loading types fall through to the last branch, and the empty type is built right
        // here.
        if (viewType != 2147483597 && viewType != 2147483594) {
            if (viewType == 2147483595) {
                Context context = viewGroup.getContext();
                this.emptyFactory.getClass();
                EmptyView emptyView = new EmptyView(context);
                emptyView.setOrientation(1);
                emptyView.setGravity(1);
                LayoutInflater.from(context).inflate(R.layout.vk_view_default_list_empty_view, emptyView, true);
                // Turns 64 density-independent units into pixels. At density 2.0 this gives 128 px
                // of top and bottom padding.
                int round = Math.round(emptyView.getContext().getResources().getDisplayMetrics().density * 64.0f);
                emptyView.setPaddingRelative(0, round, 0, round);
                emptyView.titleView = (TextView) emptyView.findViewById(R.id.tv_empty_list_title);
                emptyView.buttonView = (TextView) emptyView.findViewById(R.id.tv_empty_list_button);
                emptyView.setTitle(R.string.liblists_empty_list);
                EmptyViewFactory.EmptyViewHolder emptyViewHolder = new EmptyViewFactory.EmptyViewHolder(emptyView);
                // The row fills the list's width and is only as tall as its content.
                emptyView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return emptyViewHolder;
            }
            // Every view type that is not reserved is created by the wrapped adapter.
            if (viewType != 2147483596 && viewType != 2147483593) {
                return this.wrappedAdapter.onCreateViewHolder(viewGroup, viewType);
            }
            Context context2 = viewGroup.getContext();
            this.errorFactory.getClass();
            ErrorFooterView errorFooterView = new ErrorFooterView(context2);
            errorFooterView.lastClickTime = 0L;
            ViewGroup viewGroup2 = (ViewGroup)LayoutInflater.from(context2).inflate(errorFooterView.getLayoutResId(), (ViewGroup)null);
            // The inflated layout is as wide as its parent and as tall as the footer_height
            // dimension resource.
            int dimension = (int)errorFooterView.getResources().getDimension(R.dimen.footer_height);
            errorFooterView.addView(viewGroup2, new FrameLayout.LayoutParams(-1, dimension));
            errorFooterView.errorText = (TextView) errorFooterView.findViewById(R.id.error_text);
            TextView textView = (TextView) errorFooterView.findViewById(R.id.error_button);
            errorFooterView.errorButton = textView;
            // Clicks on the error button go to a RetryClickListener bound to this footer view.
            textView.setOnClickListener(new RetryClickListener(errorFooterView));
            ErrorFooterFactory.ErrorFooterHolder errorFooterHolder = new ErrorFooterFactory.ErrorFooterHolder(errorFooterView);
            ((RetryClickable) errorFooterView).setRetryClickListener(this.retryListener);
            errorFooterView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return errorFooterHolder;
        }
        Context context3 = viewGroup.getContext();
        this.loadingFactory.getClass();
        // Passing the parent with false gives the view layout params but does not attach it,
        // because RecyclerView adds it itself.
        View inflate = LayoutInflater.from(context3).inflate(R.layout.vk_view_default_list_loading, viewGroup, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        LoadingFooterFactory.LoadingFooterHolder loadingFooterHolder = new LoadingFooterFactory.LoadingFooterHolder(inflate);
        inflate.setLayoutParams(layoutParams);
        return loadingFooterHolder;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // remove returns null for a view that has no entry, and then only the wrapped adapter is
        // told about the detach.
        RecyclerView.AdapterDataObserver observer = (RecyclerView.AdapterDataObserver)this.observers.remove(recyclerView);
        if (observer != null) {
            this.wrappedAdapter.unregisterAdapterDataObserver(observer);
        }
        this.wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // A footer holder returns false, so RecyclerView drops it instead of reusing it.
        if (isRegularItem(holder)) {
            return this.wrappedAdapter.onFailedToRecycleView(holder);
        }
        return false;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (isRegularItem(holder)) {
            this.wrappedAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (isRegularItem(holder)) {
            this.wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (isRegularItem(holder)) {
            this.wrappedAdapter.onViewRecycled(holder);
        }
    }
    /**
     * Reacts only to insertions in the wrapped adapter by calling Q on the attached RecyclerView.
     * Once that view has been collected, the insertion is ignored.
     */
    public static final class WeakRecyclerObserver extends RecyclerView.AdapterDataObserver {
        public final WeakReference reference;
        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            RecyclerView recyclerView = (RecyclerView)this.reference.get();
            if (recyclerView != null) {
                recyclerView.Q();
            }
        }
        public WeakRecyclerObserver(WeakReference weakReference) {
            super();
            this.reference = weakReference;
        }
    }
}
