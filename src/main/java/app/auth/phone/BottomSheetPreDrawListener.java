package app.auth.phone;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Pre-draw listener registered on the bottom sheet view. Before each frame is drawn, re-reads the
 * sheet view's window location.
 */
public final class BottomSheetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final BottomSheetHelper owner;
    public final View sheetView;

    @Override
    public final boolean onPreDraw() {
        owner.updateLocation(sheetView);
        // Returning true lets the frame draw; false would cancel this draw pass.
        return true;
    }

    public BottomSheetPreDrawListener(BottomSheetHelper helper, View sheetView) {
        this.owner = helper;
        this.sheetView = sheetView;
    }
}
