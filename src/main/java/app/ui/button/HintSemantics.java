/*
 * Function1 run on a SemanticsPropertyReceiver. The content description always comes from label.
 * The hint passed to the constructor is not stored, so it never reaches the semantics.
 */
package app.ui.button;

import app.primitives.UnitValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

/**
 * Sets the button's description and marks it disabled unless it is enabled.
 */
public final class HintSemantics implements Function1 {
    private final ButtonState colors;
    private final String label;

    public HintSemantics(ButtonState colors, String hint, String label) {
        this.colors = colors;
        this.label = label;
    }

    @Override
    public Object invoke(Object value) {
        SemanticsPropertyReceiver arg = (SemanticsPropertyReceiver) value;
        // Throws NullPointerException if invoked with null.
        Intrinsics.checkNotNullParameter(arg, "$this$semantics");
        SemanticsPropertiesKt.setContentDescription(arg, label);
        // Any state not equal to the EnabledState singleton, including a null colors value, counts
        // as disabled.
        if (!Intrinsics.areEqual(colors, ButtonState.EnabledState.INSTANCE)) {
            arg.set(SemanticsProperties.INSTANCE.getDisabled(), Unit.INSTANCE);
        }
        return UnitValue.instance;
    }
}
