package app.auth.phone;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import ru.vk.store.tv.R;

/**
 * Attaches to a bottom sheet dialog: clears the dialog window's dim-behind flag and registers a
 * SheetLayoutChangeListener and a BottomSheetPreDrawListener on the sheet view, which read the
 * sheet view's window location.
 */
public final class BottomSheetHelper {

    public ValueAnimator animator;
    public BottomSheetPreDrawListener preDrawListener;
    public SheetLayoutChangeListener layoutListener;

    /**
     * Does nothing when the dialog has no window or no design_bottom_sheet view; then no listeners
     * are registered and the fields stay unset.
     */
    public final void attachTo(Context context, Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(2);
            View view = dialog.findViewById(R.id.design_bottom_sheet);
            if (view != null) {
                // Each call adds a new pair of listeners and overwrites the fields; an earlier
                // pair stays registered.
                layoutListener = new SheetLayoutChangeListener(this);
                view.addOnLayoutChangeListener(layoutListener);
                preDrawListener = new BottomSheetPreDrawListener(this, view);
                view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
                // Read once right away, since neither listener fires until the next layout or
                // draw.
                updateLocation(view);
            }
        }
    }

    public final void updateLocation(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
    }

    public BottomSheetHelper() {
    }
}
