/*
 * Semantics block that sets the captured label on the receiver through SemanticsAccessors and then
 * assigns role 5 through the same accessors.
 */
package app.ui5;

import app.semantics.SemanticsAccessors;
import app.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LabelConfigurer implements Function1 {
    public final String label;

    public LabelConfigurer(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        SemanticsAccessors.setLabel(semanticsPropertyReceiver, this.label);
        SemanticsAccessors.setRole(semanticsPropertyReceiver, 5);
        return Unit.INSTANCE;
    }
}
