/*
 * Forwards a navigation-bar config to the owning CustomSystemBarsDecorator's content layout and
 * returns Unit; a null config throws NullPointerException first.
 */
package app.systembars;

import kotlin.jvm.functions.Function1;

import app.primitives.UnitValue;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationBarConfigListener implements Function1 {
    public final CustomSystemBarsDecorator owner;

    public NavigationBarConfigListener(CustomSystemBarsDecorator customSystemBarsDecorator) {
        this.owner = customSystemBarsDecorator;
    }

    @Override
    public final Object invoke(Object obj) {
        SystemBarConfig systemBarConfig = (SystemBarConfig) obj;
        Intrinsics.checkNotNullParameter(systemBarConfig, "navigationBarConfig");
        // The content layout is looked up from the decorator on every call rather than held here.
        this.owner.getContentLayout().applyNavigationBarConfig(systemBarConfig);
        return UnitValue.instance;
    }
}
