/*
 * Reacts to a visibility flag for the owning CustomSystemBarsDecorator. On first use it records
 * whether the insets controller's system-bars behavior equals 2. It then applies the appearance
 * for the given flag.
 */
package app.systembars;

import kotlin.jvm.functions.Function1;

import app.primitives.UnitValue;

public final class SystemBarsVisibilityListener implements Function1 {
    public final CustomSystemBarsDecorator owner;

    public SystemBarsVisibilityListener(CustomSystemBarsDecorator customSystemBarsDecorator) {
        this.owner = customSystemBarsDecorator;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CustomSystemBarsDecorator customSystemBarsDecorator = this.owner;
        // The value is recorded only while still null, so the one captured on the first call is
        // kept for all later calls.
        if (customSystemBarsDecorator.savedLightAppearance == null) {
            customSystemBarsDecorator.savedLightAppearance = 2 == customSystemBarsDecorator.getInsetsController().impl.getSystemBarsBehavior();
        }
        customSystemBarsDecorator.applyAppearance(booleanValue);
        return UnitValue.instance;
    }
}
