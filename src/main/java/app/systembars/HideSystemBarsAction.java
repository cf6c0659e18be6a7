/*
 * When invoked, removes the bar overlays from the owning CustomSystemBarsDecorator's content
 * layout and returns Unit; the layout is fetched from the decorator on each call.
 */
package app.systembars;

import kotlin.jvm.functions.Function0;
import app.primitives.UnitValue;

public final class HideSystemBarsAction implements Function0 {
    public final CustomSystemBarsDecorator owner;

    public HideSystemBarsAction(CustomSystemBarsDecorator customSystemBarsDecorator) {
        this.owner = customSystemBarsDecorator;
    }

    @Override
    public final Object invoke() {
        this.owner.getContentLayout().removeBarOverlays();
        return UnitValue.instance;
    }
}
