/*
 * Semantics lambda that sets the test-tags property on its receiver to SemanticsValue.DEFAULT and
 * returns UnitValue; the class has no fields of its own.
 */
package app.miniapp.state;

import kotlin.jvm.functions.Function1;

import app.primitives.UnitValue;
import app.semantics.SemanticsDelegates;
import app.semantics.SemanticsProperties;
import app.semantics.SemanticsReceiver;
import app.semantics.SemanticsValue;
import app.types.PropertyRef;

public final class SettingsDefaultsAction implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        // Throws ClassCastException when the argument is not a SemanticsReceiver.
        SemanticsReceiver $this$enableTestTags = (SemanticsReceiver) p0;
        SemanticsValue value$default = SemanticsValue.DEFAULT;
        PropertyRef[] roleVerifier = SemanticsDelegates.properties;
        PropertyRef assertableProperty = roleVerifier[1];
        $this$enableTestTags.set(SemanticsProperties.testTagsKey, value$default);
        return UnitValue.instance;
    }
}
