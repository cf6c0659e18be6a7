/*
 * One Function1 class serving two no-op callbacks chosen by kind; each only null-checks its
 * argument and returns Unit.
 */
package app.ui.button2;

import androidx.compose.ui.text.TextLayoutResult;
import app.primitives.UnitValue;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class SemanticsAction implements Function1 {
    public final int kind;

    public SemanticsAction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (kind) {
            // Kind 0 expects a SemanticsPropertyReceiver and sets nothing on it.
            case 0:
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$clearAndSetSemantics");
                return unitValue;
            // Every other kind, such as 1 or -1, expects a TextLayoutResult; a wrong type fails
            // the cast, and null fails checkNotNullParameter.
            default:
                Intrinsics.checkNotNullParameter((TextLayoutResult) obj, "<unused var>");
                return unitValue;
        }
    }
}
