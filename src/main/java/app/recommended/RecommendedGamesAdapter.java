/*
 * Shows games from its GameDataHolder items, inflating one of two holder layouts chosen by
 * compactLayout and binding each title and click. Clicks go through GameClickListener to
 * clickListener with the bound WebApiApplication. When prefetchEnabled and compactLayout are both
 * true, k stores the RecyclerView and posts a DelayedScrollTask. prefetchVisibleItems walks the
 * range it is given looking for game holders and calls onEndReached when the walk reaches the end
 * of that range.
 */
package app.recommended;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vk.core.view.components.picture.VkImage;
import com.vk.core.view.components.text.VkText;
import com.vk.external.miniapp.net.app.WebApiApplication;

import app.primitives.UnitValue;

import app.lists.GameDataHolder;
import app.lists.ListAdapter;

import ru.vk.store.tv.R;

import app.device.SetHolder;

import app.runtime.HandleConfirmationShownContinuation;

import games.exitdialog.ExitDialogListener;

import app.functional.Supplier;

import java.util.HashSet;

public final class RecommendedGamesAdapter extends ListAdapter {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        HashSet entries = SetHolder.entries;
        if (true) {
            throw null;
        }
    }

    public final boolean compactLayout;

    /**
     * Null when the constructor's flags have bit 1 set, and clicks then do nothing.
     */
    public final RecommendedGamesAdapter.OnGameClickListener clickListener;

    public boolean attached;

    public final boolean prefetchEnabled;

    public final Supplier<UnitValue> onEndReached;

    public final Handler mainHandler;

    public interface OnGameClickListener {
        void onGameClick(WebApiApplication application);
    }

    /**
     * Uses counter.appendSeparator as the offset and recurses once per step, so the depth is at
     * most last−first+1. The end check runs before the holder check, so onEndReached fires on
     * reaching last−first even if that last position holds a game. For example, with first=3 and
     * last=6, and no GameViewHolder at 3, 4 or 5, offsets 0–2 probe 3–5. At offset 3 onEndReached
     * runs and 6 is probed, and offset 4 returns.
     */
    public static final void prefetchVisibleItems(HandleConfirmationShownContinuation counter, int lastVisiblePosition, RecommendedGamesAdapter adapter, int firstVisiblePosition, RecyclerView recyclerView) {
        // Compared with last−first, the offset of the last visible position.
        if (counter.appendSeparator == lastVisiblePosition - firstVisiblePosition) {
            Supplier<UnitValue> onEndReached = adapter.onEndReached;
            if (onEndReached != null) {
                onEndReached.execute();
            }
        }

        int offset = counter.appendSeparator;
        if (offset > lastVisiblePosition - firstVisiblePosition) {
            return;
        }

        int targetPosition = offset + firstVisiblePosition;
        RecyclerView.ViewHolder viewHolder = recyclerView.I(targetPosition);

        // Stop at the first position that already has a game holder
        if (viewHolder instanceof RecommendedGamesAdapter.GameViewHolder) {
            return;
        }

        // The counter object is shared through the recursion, so the caller can read the final
        // offset afterwards.
        counter.appendSeparator++;
        prefetchVisibleItems(counter, lastVisiblePosition, adapter, firstVisiblePosition, recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendedGamesAdapter.GameViewHolder viewHolder = (RecommendedGamesAdapter.GameViewHolder) holder;
        GameDataHolder.ItemList items = ((GameDataHolder) dataHolder).items;
        Object item;
        if (position >= 0 && position < items.size()) {
            item = items.get(position);
        } else {
            item = null;
        }
        WebApiApplication app = (WebApiApplication) item;

        String imageUrl = app.c.a(0).a;
        viewHolder.titleView.setText(app.b);

        GameViewHolder gameViewHolder = viewHolder;
        // A fresh listener on each bind ties the click to the app bound now, so a recycled holder
        // never reports its previous game.
        gameViewHolder.itemView.setOnClickListener(new GameClickListener(this, app));
    }

    @Override
    public final void k(RecyclerView recyclerView) {
        // The view is stored even when no task is posted.
        this.recyclerView = recyclerView;

        if (!this.prefetchEnabled || !this.compactLayout) {
            return;
        }

        // post queues the task on the view's message queue instead of running it during
        // attachment.
        recyclerView.post(new DelayedScrollTask(recyclerView, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        if (this.compactLayout) {
            view = inflater.inflate(R.layout.vk_apps_new_recommended_game_holder, parent, false);
        } else {
            view = inflater.inflate(R.layout.vk_apps_recommended_game_holder, parent, false);
        }

        return new RecommendedGamesAdapter.GameViewHolder(view);
    }

    public final class GameViewHolder extends RecyclerView.ViewHolder {
        public final VkText titleView;

        public final View itemView;

        public GameViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            if (!RecommendedGamesAdapter.this.attached) {
                boolean compact = RecommendedGamesAdapter.this.compactLayout;
            }

            int defaultIndex = DEFAULT_INDEX;

            if ((VkImage) itemView.findViewById(R.id.vk_apps_recommended_game_image) != null) {
                HashSet entries = SetHolder.entries;
                throw null;
            }

            VkText titleView = (VkText) itemView.findViewById(R.id.title);
            titleView.setWidth(0);
            this.titleView = titleView;
        }
    }

    public RecommendedGamesAdapter() {
        this(null, 15);
    }

    public RecommendedGamesAdapter(ExitDialogListener listener, int flags) {
        // Bit 1 of flags discards the given listener. The no-argument constructor passes 15, whose
        // bit 1 is set, so it ends with no click listener.
        listener = (flags & 1) != 0 ? null : listener;
        this.clickListener = listener;
        this.prefetchEnabled = false;
        this.onEndReached = null;
        this.compactLayout = false;
        this.attached = true;
        // Bound to the main looper, so anything posted through it runs on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
