/*
 * Applies a navigation-bar config to the owning WindowSystemBarsDecorator's window through
 * WindowBarColors, returning Unit so it can serve as a Function1 callback.
 */
package app.systembars;

import android.view.Window;

import kotlin.jvm.functions.Function1;

import app.primitives.UnitValue;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationBarApplier implements Function1 {
    public final WindowSystemBarsDecorator owner;

    public NavigationBarApplier(WindowSystemBarsDecorator windowSystemBarsDecorator) {
        this.owner = windowSystemBarsDecorator;
    }

    @Override
    public final Object invoke(Object obj) {
        SystemBarConfig systemBarConfig = (SystemBarConfig) obj;
        // A null config or a null window throws NullPointerException before anything is applied;
        // the window is fetched from the owner on each call.
        Intrinsics.checkNotNullParameter(systemBarConfig, "navigationBarConfig");
        Window window = this.owner.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "<get-window>(...)");
        WindowBarColors.applyNavigationBarConfig(window, systemBarConfig);
        return UnitValue.instance;
    }
}
