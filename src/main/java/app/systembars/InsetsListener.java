/*
 * Feeds the type-2 insets from each inset pass into the owning ProtectedContentLayout's protection
 * layers, then returns the insets unchanged so the pass continues.
 */
package app.systembars;

import android.view.View;

import graphics.InsetValues;
import insets.OnApplyInsetsListener;
import insets.WindowInsetsWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class InsetsListener implements OnApplyInsetsListener {
    public final ProtectedContentLayout owner;

    public InsetsListener(ProtectedContentLayout protectedContentLayout) {
        this.owner = protectedContentLayout;
    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper windowInsets) {
        ProtectionLayers protectionLayers = this.owner.protectionLayers;
        // The result is checked right after the call, so a null value throws NullPointerException
        // before the layers are touched.
        InsetValues insets = windowInsets.impl.getInsets(2);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        protectionLayers.applyInsets(insets);
        return windowInsets;
    }
}
