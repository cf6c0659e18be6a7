/*
 * Holds one search-result row. It inflates the user-item layout and keeps that layout's title and
 * subtitle text views, which SearchUserAdapter fills on bind.
 */
package search.user;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.Errors;

import ru.vk.store.tv.R;

import kotlin.jvm.internal.Intrinsics;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subtitle;

    public UserViewHolder(ViewGroup viewGroup, SearchUserResultHandler searchUserResultHandler) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vk_restore_search_user_item_sdk, viewGroup, false));
        // The click handler must be non-null, and this check runs only after inflation.
        Intrinsics.checkNotNullParameter(searchUserResultHandler, "clickListener");
        this.title = itemView.findViewById(R.id.title);
        this.subtitle = itemView.findViewById(R.id.subtitle);
        Errors.raise();
        throw null;
    }
}
