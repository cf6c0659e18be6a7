/*
 * Accessibility delegate for one OTP cell that builds TalkBack text from string arrays and format
 * strings. d sets the node text and e sets the event's content description. Both use
 * getEmptyCellsDescription for the first cell while allCellsEmpty returns true, and otherwise
 * describe the single cell. A cell's position is its adapter position plus one, passed through
 * h_2.g with 1 and 6, and that result minus one indexes the arrays.
 */
package app.verification.otp;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.ResourceUtils;

import app.util.CharSequenceUtils;

import c5.q_2;

import com.vk.auth.verification.base.ui.CellHolderWrapper;

import math.h_2;

import px.u_2;

import ru.vk.store.tv.R;

import kotlin.jvm.internal.Intrinsics;

public final class OtpAccessibilityDelegate extends b5.a_2 {
    public final Context context;
    public final CellHolderWrapper verificationView;

    public OtpAccessibilityDelegate(Context context, CellHolderWrapper cellHolder) {
        this.context = context;
        this.verificationView = cellHolder;
    }

    // Talkback text for the case when every cell is still empty.
    public final String getEmptyCellsDescription() {
        RecyclerView.e_2 adapter = this.verificationView.viewHolder.adapter;
        Integer itemCount;
        if (adapter != null) {
            itemCount = adapter.d();
        } else {
            itemCount = null;
        }
        // Without an adapter the count falls back to 6. The count minus one indexes the
        // cells-count array, so it must be between 1 and that array's length.
        int cellCount = itemCount != null ? itemCount.intValue() : 6;
        Context context = this.context;
        Object[] formatArgs = new Object[2];
        formatArgs[0] = ResourceUtils.getStringArray2(R.array.vk_otp_method_selection_cells_count, context)[cellCount - 1];
        int cellNumber = h_2.g(this.verificationView.viewHolder.getAdapterPosition() + 1, 1, 6);
        formatArgs[1] = ResourceUtils.getStringArray2(R.array.vk_otp_method_selection_cells_in_which_cell, context)[cellNumber - 1];
        Intrinsics.checkNotNullExpressionValue(formatArgs[1], "get(...)");
        String string = context.getString(R.string.vk_otp_method_selection_cells_all_cells_empty_talkback, formatArgs);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Unless u_2.E holds for the prefix, the prefix is put in front of the message with a dot
        // and no space.
        if (!u_2.E((String) this.verificationView.viewHolder.descriptionPrefix.a())) {
            return ((String) this.verificationView.viewHolder.descriptionPrefix.a()) + "." + string;
        }
        return string;
    }

    @Override
    public final void d(View host, q_2 info) {
        Intrinsics.checkNotNullParameter(host, "host");
        // The standard node info is filled first, so the calls below only add text to it.
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        Context context = this.context;
        CellHolderWrapper cellHolder = this.verificationView;
        // The whole-row text is given only on the first cell, at adapter position 0, and only
        // while allCellsEmpty returns true.
        if (cellHolder.viewHolder.allCellsEmpty.a().booleanValue() && cellHolder.viewHolder.getAdapterPosition() + 1 == 1) {
            info.p(getEmptyCellsDescription());
            return;
        }
        // A cell with text announces that text. For example, at position 2 holding "5", the args
        // are "5" and the in-which-cell entry at index h_2.g(3, 1, 6) - 1.
        if (CharSequenceUtils.isNotNullOrEmpty(String.valueOf(cellHolder.viewHolder.editText.getText()))) {
            Object[] formatArgs = new Object[2];
            formatArgs[0] = String.valueOf(cellHolder.viewHolder.editText.getText());
            int cellNumber = h_2.g(cellHolder.viewHolder.getAdapterPosition() + 1, 1, 6);
            formatArgs[1] = ResourceUtils.getStringArray2(R.array.vk_otp_method_selection_cells_in_which_cell, context)[cellNumber - 1];
            Intrinsics.checkNotNullExpressionValue(formatArgs[1], "get(...)");
            info.v(context.getString(R.string.vk_otp_method_selection_cells_not_empty_cell_talkback, formatArgs));
            return;
        }
        // An empty cell is described by its ordinal entry, and the text goes to info.p.
        Object[] ordinalArgs = new Object[1];
        int ordinalNumber = h_2.g(cellHolder.viewHolder.getAdapterPosition() + 1, 1, 6);
        ordinalArgs[0] = ResourceUtils.getStringArray2(R.array.vk_otp_method_selection_cells_ordinal_num, context)[ordinalNumber - 1];
        info.p(context.getString(R.string.vk_otp_method_selection_cells_empty_cell_talkback, ordinalArgs));
    }

    @Override
    public final void e(View host, AccessibilityEvent event) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(event, "event");
        // The superclass handles the event first, and the content description set below replaces
        // any description it set.
        super.e(host, event);
        CellHolderWrapper cellHolder = this.verificationView;
        if (cellHolder.viewHolder.allCellsEmpty.a().booleanValue() && cellHolder.viewHolder.getAdapterPosition() + 1 == 1) {
            event.setContentDescription(getEmptyCellsDescription());
            return;
        }
        // Every other cell, filled or not, gets the gain-focus text naming its position.
        Object[] formatArgs = new Object[1];
        int cellNumber = h_2.g(cellHolder.viewHolder.getAdapterPosition() + 1, 1, 6);
        Context context = this.context;
        formatArgs[0] = ResourceUtils.getStringArray2(R.array.vk_otp_method_selection_cells_in_which_cell, context)[cellNumber - 1];
        Intrinsics.checkNotNullExpressionValue(formatArgs[0], "get(...)");
        event.setContentDescription(context.getString(R.string.vk_otp_method_selection_cells_gain_focus_empty_cell_talkback, formatArgs));
    }
}
