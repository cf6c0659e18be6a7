/*
 * Invokes the given content function with the composer and passes on only the bits in 0xE. The
 * function is compared by instance when the flags carry no state for it. For example, flags 21
 * skip the comparison, run the content and forward 4.
 */
package app.ui.widgets;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class SlotRenderer implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 contentFactory = (Function2)obj;
        Composer arg1 = (Composer)obj2;
        int arg2 = (int)obj3;
        if ((arg2 & 6) == 0) {
            arg2 |= arg1.changedInstance(contentFactory) ? 4 : 2;
        }
        if (arg1.shouldExecute((arg2 & 0x13) != 18, arg2 & 1)) {
            contentFactory.invoke(arg1, (arg2 & 0xE));
        } else {
            arg1.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
