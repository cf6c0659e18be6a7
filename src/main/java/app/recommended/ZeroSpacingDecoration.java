/*
 * Sets every item's left and right offsets to zero when the list has an adapter. Without one, the
 * offsets are left as passed in, and top and bottom are never touched.
 */
package app.recommended;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ZeroSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        
        RecyclerView.L(view);
        outRect.left = 0;
        adapter.d();
        outRect.right = 0;
    }
}
