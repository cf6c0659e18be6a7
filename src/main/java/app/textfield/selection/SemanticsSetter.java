/*
 * Semantics block that only checks that its receiver is non-null; it sets no properties.
 */
package app.textfield.selection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import app.primitives.UnitValue;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SemanticsSetter implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) p0, "$this$semantics");
        return UnitValue.instance;
    }
}
