/*
 * RecyclerView adapter that shows the entries of its public items list, one row per entry, each
 * inflated from vk_scope_item. Each view holder looks up its icon, title and description views
 * once at creation. Binding then hides the icon and description and clears the title for every
 * entry, so no ScopeUi content reaches the row. Callers fill or change items directly and must
 * notify the adapter themselves, since nothing in this class does.
 */
package scope;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.vk.store.tv.R;

import env.Environment;

import app.ui.helpers.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ScopeAdapter extends RecyclerView.Adapter<ScopeAdapter.ScopeViewHolder> {
    /**
     * Mutable and public; getItemCount and binding both read it directly.
     */
    public final ArrayList<ScopeUi> items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ScopeViewHolder holder, int i) {
        ScopeViewHolder holder2 = holder;
        ScopeUi scopeData = this.items.get(i);
        TextView description = holder2.description;
        TextView title = holder2.title;
        ImageView icon = holder2.icon;
        Intrinsics.checkNotNullParameter(scopeData, "scope");
        scopeData.getClass();
        ViewExtensionsKt.setGone(icon);
        title.setText((CharSequence) null);
        ViewExtensionsKt.setGone(description);
    }

    @Override
    public final ScopeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ScopeViewHolder(viewGroup);
    }

    public static final class ScopeViewHolder extends RecyclerView.ViewHolder {
        public final TextView description;
        public final ImageView icon;
        public final TextView title;

        public ScopeViewHolder(ViewGroup viewGroup) {
            // Inflation happens in a static helper because Java requires the super call to come
            // before any other statement in the constructor.
            super(inflateItemView(viewGroup));
            View view = this.itemView;
            View findViewById = view.findViewById(R.id.vk_scope_item_icon);
            // Throws at once if the inflated layout lacks one of the expected view IDs.
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.icon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.vk_scope_item_title);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.title = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.vk_scope_item_description);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.description = (TextView) findViewById3;
            Intrinsics.checkNotNullExpressionValue(viewGroup.getContext(), "getContext(...)");
            if (!Environment.State.check()) {
                Environment.State.check();
            }
        }

        // Runs the environment check before the item layout is inflated.
        private static View inflateItemView(ViewGroup viewGroup) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            Intrinsics.checkNotNullExpressionValue(viewGroup.getContext(), "getContext(...)");
            if (!Environment.State.check()) {
                Environment.State.check();
            }
            // Passing false for attachToRoot leaves attaching the row to the RecyclerView itself.
            return inflater.inflate(R.layout.vk_scope_item, viewGroup, false);
        }
    }
}
