package app.systembars;

import function.Supplier;
import app.primitives.UnitValue;

public final class HideSystemBarsAction implements Supplier {
    public final CustomSystemBarsDecorator owner;

    public HideSystemBarsAction(CustomSystemBarsDecorator customSystemBarsDecorator) {
        this.owner = customSystemBarsDecorator;
    }

    @Override
    public final Object get() {
        // Removes both bar overlays from the content layout. The unit return only signals
        // completion.
        this.owner.getContentLayout().removeBarOverlays();
        return UnitValue.instance;
    }
}
