/*
 * Switches the owning WindowSystemBarsDecorator's window between drawing behind the status bar and
 * the translucent status bar, using decor-view visibility bits and window flags. Each bit or flag
 * is changed only when it differs from the wanted value. A relayout and a fresh insets pass are
 * requested only if something changed, so repeated calls with the same value do no extra work.
 */
package app.systembars;

import android.view.View;
import android.view.Window;

import kotlin.jvm.functions.Function1;

import app.primitives.UnitValue;
import kotlin.jvm.internal.Intrinsics;

public final class SystemUiVisibilityListener implements Function1 {
    public final WindowSystemBarsDecorator owner;

    public SystemUiVisibilityListener(WindowSystemBarsDecorator windowSystemBarsDecorator) {
        this.owner = windowSystemBarsDecorator;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Window window = this.owner.activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        // E.g. current visibility 0 with true gives 1024, and 1024 with false gives 0; all other
        // bits are kept as they are.
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // 1024 is View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        int newVisibility = booleanValue ? systemUiVisibility | 1024 : systemUiVisibility & ~1024;
        // The changed flag records whether any bit or flag below is altered; true asks for
        // translucent status off and bar backgrounds drawn, false asks for the reverse pair.
        boolean changed = false;
        if (decorView.getSystemUiVisibility() != newVisibility) {
            decorView.setSystemUiVisibility(newVisibility);
            changed = true;
        }
        // 67108864 is FLAG_TRANSLUCENT_STATUS, Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        if (booleanValue) {
            if ((window.getAttributes().flags & 67108864) != 0) {
                window.clearFlags(67108864);
                changed = true;
            }
            if ((window.getAttributes().flags & Integer.MIN_VALUE) == 0) {
                window.addFlags(Integer.MIN_VALUE);
                changed = true;
            }
        } else {
            if ((window.getAttributes().flags & 67108864) == 0) {
                window.addFlags(67108864);
                changed = true;
            }
            if ((window.getAttributes().flags & Integer.MIN_VALUE) != 0) {
                window.clearFlags(Integer.MIN_VALUE);
                changed = true;
            }
        }
        // Layout and insets are requested again so views pick up the new flags; both are skipped
        // when nothing changed.
        if (changed) {
            View decorView2 = window.getDecorView();
            decorView2.requestLayout();
            decorView2.requestApplyInsets();
        }
        return UnitValue.instance;
    }
}
