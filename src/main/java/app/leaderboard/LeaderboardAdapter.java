/*
 * Feeds a RecyclerView with a leaderboard made of one header row, one row per entry of the players
 * list, and one trailing invite row. getItemCount and getItemViewType together fix that layout by
 * position, and onCreateViewHolder turns each view type into its holder class. onBindViewHolder
 * reads leaderboardData to fill the header title and a subtitle chosen by the game's mode and
 * score, and offsets positions by one to reach players. The invite row is built once from
 * inviteListener and needs no binding. HeaderViewHolder's static lazy DecimalFormat is shared by
 * every header bind.
 */
package app.leaderboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.SetHolder;
import app.errors.FailureHelper;
import app.factories.BasicObjectFactory;
import app.factories.MixedServiceFactory;
import kotlin.jvm.functions.Function0;
import app.primitives.Lazy;
import app.primitives.UnitValue;
import app.ui.helpers.ContextUtils;
import app.ui.helpers.ViewExtensionsKt;
import app.ui2.HashUtil;
import app.util.Intrinsics;
import app.util.SerializationUtils;

import com.vk.core.ui.themes.VKReplacerView;
import com.vk.external.miniapp.net.app.WebApiApplication;
import com.vk.superapp.api.dto.app.WebGameLeaderboard;
import com.vk.superapp.api.dto.app.WebLeaderboardData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;

import ru.vk.store.tv.R;

public final class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every header bind for the title, the score and the subtitle mode.
     */
    public final WebLeaderboardData leaderboardData;
    /**
     * Handed to InviteViewHolder when the trailing row is created.
     */
    public final MixedServiceFactory inviteListener;
    /**
     * Same list reference as the one held by leaderboardData, not a copy, so its size drives
     * getItemCount directly.
     */
    public final ArrayList<WebGameLeaderboard> players;

    public LeaderboardAdapter(WebLeaderboardData leaderboardData, MixedServiceFactory inviteListener) {
        super();
        Intrinsics.requireParam(leaderboardData, "leaderboardData");
        this.leaderboardData = leaderboardData;
        this.inviteListener = inviteListener;
        this.players = leaderboardData.b;
    }

    @Override
    public final int getItemCount() {
        // Two rows beyond the players, for the header at position 0 and the invite row at the end:
        // 3 players give 5 rows, and positions 1 to 3 map to players 0 to 2.
        return players.size() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // The header check must come first: with no players the count is 2, and position 1 is then
        // both the last row and the invite row.
        if (position == 0) {
            return 0;
        }
        if (position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 2, the invite row, falls through to the return with nothing to bind; type 1 reads
        // its player; type 0 fills the header.
        int type = getItemViewType(position);
        if (type != 0) {
            if (type == 1) {
                PlayerViewHolder playerHolder = (PlayerViewHolder) holder;
                // Subtracts one for the header row, so position 1 reads the first player.
                Object player = this.players.get(position - 1);
                Intrinsics.requireValue(player, "get(...)");
                if (((WebGameLeaderboard) player).a != null) {
                    HashSet set = SetHolder.items;
                    throw null;
                }
            }
            return;
        }
        HeaderViewHolder header = (HeaderViewHolder) holder;
        Lazy decimalFormat = HeaderViewHolder.decimalFormat;
        Context context = header.context;
        WebLeaderboardData data = this.leaderboardData;
        Intrinsics.requireParam(data, "item");
        // Used both as the number shown and, for the points text, as the plural selector.
        int score = data.c;
        TextView titleView = header.titleView;
        WebApiApplication game = data.a;
        titleView.setText(game.b);
        // Mode picks the subtitle: 1 gives the level text, 0 and 2 both reach the points text at
        // the bottom, and any other value gives an empty string. Mode 0 skips the whole block
        // because its outer test is false.
        int mode = game.M;
        CharSequence text;
        if (mode != 0) {
            if (mode == 1) {
                // A score of 0 gets a fixed string instead of a formatted level number.
                if (score == 0) {
                    text = context.getString(R.string.vk_game_zero_level);
                    header.subtitleView.setText(text);
                    HashSet set = SetHolder.items;
                    throw null;
                }
                Object[] args = new Object[1];
                // Formats the score with the lazily created DecimalFormat shared by all header
                // holders, as the only format argument.
                Intrinsics.requireValue(args[0] = ((DecimalFormat) HeaderViewHolder.decimalFormat.getValue()).format(score), "format(...)");
                String levelText = context.getString(R.string.vk_htmlgame_leaderboard_you_reached_level_x, args);
                Intrinsics.requireValue(levelText, "getString(...)");
                // The resource text may carry markup, so it is parsed into styled text rather than
                // set as plain text.
                text = Html.fromHtml(levelText);
                header.subtitleView.setText(text);
                HashSet set = SetHolder.items;
                throw null;
            }
            if (mode != 2) {
                text = "";
                header.subtitleView.setText(text);
                HashSet set = SetHolder.items;
                throw null;
            }
        }
        Resources resources = context.getResources();
        Object[] args = new Object[1];
        Intrinsics.requireValue(args[0] = ((DecimalFormat) HeaderViewHolder.decimalFormat.getValue()).format(score), "format(...)");
        // The score chooses the plural form while args supplies the formatted display number, so
        // the two can differ in look, for example by grouping.
        String quantityString = resources.getQuantityString(R.plurals.vk_htmlgame_leaderboard_you_got_points, score, args);
        Intrinsics.requireValue(quantityString, "getQuantityString(...)");
        text = Html.fromHtml(quantityString);
        header.subtitleView.setText(text);
        HashSet set = SetHolder.items;
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            new HeaderViewHolder(parent);
            throw null;
        }
        if (viewType == 1) {
            players.size();
            new PlayerViewHolder(parent);
            FailureHelper.fail();
            throw null;
        }
        if (viewType == 2) {
            MixedServiceFactory listener = inviteListener;
            new InviteViewHolder(parent, listener);
            throw null;
        }
        // The message combines the rejected type with the "Unknown view type: " prefix.
        String message = HashUtil.concatWith(viewType, "Unknown view type: ");
        throw new IllegalArgumentException(message);
    }

    /**
     * Player row; all of its views come from the shared item layout in LeaderboardViewHolder.
     */
    public static final class PlayerViewHolder extends LeaderboardViewHolder {
        public PlayerViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    /**
     * Base for player and invite rows: inflates the shared item layout and looks up name, points,
     * place and photo views once per holder.
     */
    public static abstract class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final TextView nameView;
        public final TextView pointsView;
        public final TextView placeView;
        public final VKReplacerView userPhotoView;

        public LeaderboardViewHolder(ViewGroup parent) {
            // Passes parent for layout params but does not attach, because RecyclerView adds the
            // item view itself.
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vk_html5_game_leaderboard_item, parent, false));
            View view = itemView;
            Context context = view.getContext();
            Intrinsics.requireValue(context, "getContext(...)");
            this.context = context;
            View nameRaw = view.findViewById(R.id.leaderboard_item_name);
            Intrinsics.requireValue(nameRaw, "findViewById(...)");
            this.nameView = (TextView) nameRaw;
            View pointsRaw = view.findViewById(R.id.leaderboard_item_points);
            Intrinsics.requireValue(pointsRaw, "findViewById(...)");
            this.pointsView = (TextView) pointsRaw;
            View placeRaw = view.findViewById(R.id.leaderboard_item_place);
            Intrinsics.requireValue(placeRaw, "findViewById(...)");
            this.placeView = (TextView) placeRaw;
            View photoRaw = view.findViewById(R.id.leaderboard_item_user_photo);
            Intrinsics.requireValue(photoRaw, "findViewById(...)");
            this.userPhotoView = (VKReplacerView) photoRaw;
        }
    }

    public static final class InviteViewHolder extends LeaderboardViewHolder {
        /**
         * Kept from the constructor argument; the assignment shows that MixedServiceFactory can
         * stand in for a Function0 returning UnitValue.
         */
        public final Function0<UnitValue> inviteClickListener;

        /**
         * Reuses the player layout: it sets invite texts, hides the place view and swaps the photo
         * placeholder for a round tinted add icon.
         */
        public InviteViewHolder(ViewGroup parent, MixedServiceFactory inviteFriendsClickListener) {
            super(parent);
            Intrinsics.requireParam(inviteFriendsClickListener, "inviteFriendsClickListener");
            this.inviteClickListener = inviteFriendsClickListener;
            nameView.setText(R.string.vk_games_invite_friends);
            pointsView.setText(R.string.vk_games_to_compete_together);
            ViewExtensionsKt.setGone(placeView);
            // The icon gets an oval background tinted with the accent color and an add glyph
            // tinted with the contrast color, drawn centered without scaling up.
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            icon.setBackground(new ShapeDrawable(new OvalShape()));
            icon.setBackgroundTintList(ColorStateList.valueOf(ContextUtils.getThemeColor(R.attr.vk_ui_background_accent_themed, context)));
            icon.setImageResource(R.drawable.vk_icon_add_24);
            icon.setImageTintList(ColorStateList.valueOf(ContextUtils.getThemeColor(R.attr.vk_ui_text_contrast_themed, context)));
            VKReplacerView replacer = userPhotoView;
            replacer.getClass();
            Intrinsics.requireParam(icon, "view");
            // Put the icon in place of the photo placeholder, taking over its id, layout and padding.
            if (replacer.a) {
                ViewParent viewParent = replacer.getParent();
                ViewGroup parentGroup;
                if (viewParent instanceof ViewGroup) {
                    parentGroup = (ViewGroup) viewParent;
                } else {
                    parentGroup = null;
                }
                if (parentGroup != null) {
                    ViewGroup.LayoutParams layoutParams = replacer.getLayoutParams();
                    // Layout params and child index are read before removal so the icon lands in
                    // the same slot with the same sizing.
                    int indexOfChild = parentGroup.indexOfChild(replacer);
                    parentGroup.removeView(replacer);
                    // The flag is cleared once the placeholder leaves its parent, so a second
                    // replacement skips this block.
                    replacer.a = false;
                    replacer.b = icon;
                    icon.setId(replacer.getId());
                    icon.setVisibility(replacer.getVisibility());
                    // Each of these fills only what the icon lacks; the icon already has its oval
                    // background, so the placeholder's background is never copied here.
                    if (icon.getContentDescription() == null) {
                        icon.setContentDescription(replacer.getContentDescription());
                    }
                    if (icon.getBackground() == null) {
                        icon.setBackground(replacer.getBackground());
                    }
                    // Padding is copied in all four directions so the icon keeps the placeholder's
                    // insets.
                    icon.setPadding(replacer.getPaddingLeft(), replacer.getPaddingTop(), replacer.getPaddingRight(),
                            replacer.getPaddingBottom());
                    parentGroup.addView(icon, indexOfChild, layoutParams);
                }
            }
            itemView.getLayoutParams();
            HashSet set = SetHolder.items;
            throw null;
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * One static lazy formatter for all header holders, created on first getValue and reused
         * by every bind.
         */
        public static final Lazy decimalFormat = SerializationUtils.createLazy(new BasicObjectFactory(2));
        public final Context context;
        public final TextView titleView;
        public final TextView subtitleView;

        /**
         * Inflates the header layout unattached and looks up the title and subtitle views that
         * onBindViewHolder fills.
         */
        public HeaderViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vk_html5_game_leaderboard_header, parent, false));
            View view = itemView;
            this.context = view.getContext();
            View titleRaw = view.findViewById(R.id.leaderboard_header_title);
            Intrinsics.requireValue(titleRaw, "findViewById(...)");
            this.titleView = (TextView) titleRaw;
            View subtitleRaw = view.findViewById(R.id.leaderboard_header_subtitle);
            Intrinsics.requireValue(subtitleRaw, "findViewById(...)");
            this.subtitleView = (TextView) subtitleRaw;
            FailureHelper.fail();
            throw null;
        }
    }
}
