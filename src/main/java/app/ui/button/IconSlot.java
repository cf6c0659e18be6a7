/*
 * Restart lambda that calls ActionButtonKt.ButtonContainer again with the captured size, modifier
 * and two composable slots, using the Composer it is given.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import app.primitives.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

/**
 * Restarts the button container with the captured arguments.
 */
public final class IconSlot implements Function2 {
    private final ButtonSize shape;
    private final Modifier modifier;
    private final Function3 action;
    private final Function3 colors;

    /**
     * The flags argument is dropped rather than stored.
     */
    public IconSlot(ButtonSize shape, Modifier modifier, Function3 action,
            Function3 colors, int flags) {
        this.shape = shape;
        this.modifier = modifier;
        this.action = action;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object composer, Object number) {
        Composer arg = (Composer) composer;
        ((Integer) number).intValue();
        // The changed bits come from the fixed value 3073 rather than captured flags, and the last
        // argument to ButtonContainer is always 0. The number passed to invoke is unboxed but
        // unused.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        ActionButtonKt.ButtonContainer(shape, modifier, action, colors, arg, newFlags, 0);
        return UnitValue.instance;
    }
}
