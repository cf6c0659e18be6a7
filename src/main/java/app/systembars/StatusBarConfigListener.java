/*
 * Forwards a status-bar config to the owning CustomSystemBarsDecorator's content layout and
 * returns Unit; a null config throws NullPointerException before the layout is fetched.
 */
package app.systembars;

import kotlin.jvm.functions.Function1;

import app.primitives.UnitValue;
import kotlin.jvm.internal.Intrinsics;

public final class StatusBarConfigListener implements Function1 {
    public final CustomSystemBarsDecorator owner;

    public StatusBarConfigListener(CustomSystemBarsDecorator customSystemBarsDecorator) {
        this.owner = customSystemBarsDecorator;
    }

    @Override
    public final Object invoke(Object obj) {
        SystemBarConfig systemBarConfig = (SystemBarConfig) obj;
        Intrinsics.checkNotNullParameter(systemBarConfig, "statusBarConfig");
        // The content layout is obtained from the decorator on each call, not cached here.
        this.owner.getContentLayout().applyStatusBarConfig(systemBarConfig);
        return UnitValue.instance;
    }
}
