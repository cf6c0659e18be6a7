/*
 * Size-change callback that, while measureEnabled holds true, converts the new width from pixels
 * to dp and stores it in widthState.
 */
package app.textfield.selection;

import kotlin.jvm.functions.Function1;

import app.primitives.UnitValue;
import app.ui.slots.MutableState;
import app.ui.unit.Density;
import app.ui.unit.Dp;
import app.ui.unit.IntSize;

public final class SizeMeasurer implements Function1 {
    public final Density density;
    public final MutableState measureEnabled;
    public final MutableState widthState;

    public SizeMeasurer(Density density, MutableState measureEnabled, MutableState widthState) {
        this.density = density;
        this.measureEnabled = measureEnabled;
        this.widthState = widthState;
    }

    @Override
    public final Object invoke(Object obj) {
        IntSize size = (IntSize) obj;
        // When measureEnabled is false, the callback does nothing and widthState keeps its last
        // value.
        if ((Boolean) this.measureEnabled.getValue()) {
            // The width is the upper 32 bits of the packed size. A width of 0 is skipped, so a
            // collapsed layout never overwrites the stored width with 0 dp.
            int width = (int) (size.packedValue >> 32);
            if (width > 0) {
                float widthDp = this.density.toDp(width);
                Dp dp = new Dp(widthDp);
                this.widthState.setValue(dp);
            }
        }
        return UnitValue.instance;
    }
}
