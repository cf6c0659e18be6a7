/*
 * Binds user search results to list rows. onCreateViewHolder makes a UserViewHolder wired to the
 * shared SearchUserResultHandler. onBindViewHolder takes the WebUserShortInfo at the row's
 * position from the inherited data holder's item list and writes the person's name and optional
 * subtitle into that holder's text views.
 */
package search.user;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lists.ListAdapter;
import app.lists.TopBarIcon;

import app.ui.helpers.ViewExtensionsKt;

import com.vk.superapp.api.dto.user.WebUserShortInfo;

import kotlin.jvm.internal.Intrinsics;

public final class SearchUserAdapter extends ListAdapter {
    /**
     * Handed to every created row so a click can report the chosen user.
     */
    public final SearchUserResultHandler clickHandler;

    public SearchUserAdapter(SearchUserResultHandler searchUserResultHandler) {
        this.clickHandler = searchUserResultHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserViewHolder holder = (UserViewHolder) viewHolder;
        // The inherited dataHolder is cast to TopBarIcon to reach its items. A position outside
        // 0..size-1 yields null, which then fails the not-null check below.
        TopBarIcon.ItemList items = ((TopBarIcon) dataHolder).items;
        Object itemAt;
        if (position >= 0 && position < items.size()) {
            itemAt = items.get(position);
        } else {
            itemAt = null;
        }
        Intrinsics.checkNotNullExpressionValue(itemAt, "getItemAt(...)");
        WebUserShortInfo info = (WebUserShortInfo) itemAt;
        TextView tvSubtitle = holder.subtitle;
        TextView tvTitle = holder.title;
        String firstName = info.firstName;
        String lastName = info.lastName;
        // The title is "first last" only when lastName is non-empty. For example, "Ann" and "Lee"
        // give "Ann Lee", while "Ann" and "" give "Ann". lastName must not be null.
        if (lastName.length() != 0) {
            firstName = firstName + " " + lastName;
        }
        tvTitle.setText(firstName);
        String subtitleText = info.subtitle;
        // A null or empty subtitle hides the subtitle view entirely. Otherwise the view gets the
        // text and is made visible, so a reused row never shows a stale subtitle.
        if (subtitleText == null || subtitleText.length() == 0) {
            Intrinsics.checkNotNullExpressionValue(tvSubtitle, "tvSubtitle");
            ViewExtensionsKt.setGone(tvSubtitle);
        } else {
            tvSubtitle.setText(subtitleText);
            ViewExtensionsKt.show(tvSubtitle);
        }
        info.photo.getImage(0);
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        new UserViewHolder(viewGroup, this.clickHandler);
        throw null;
    }

}
