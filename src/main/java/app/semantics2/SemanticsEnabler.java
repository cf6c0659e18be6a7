/*
 * Compose semantics lambda that turns on testTagsAsResourceId for the receiver it is applied to. A
 * null receiver throws before anything is set, and the lambda always returns Unit.
 */
package app.semantics2;

import kotlin.Unit;

import androidx.compose.ui.semantics.SemanticsProperties_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SemanticsEnabler implements Function1<SemanticsPropertyReceiver, Unit> {
    @Override
    public final Unit invoke(SemanticsPropertyReceiver semanticsReceiver) {
        Intrinsics.checkNotNullParameter(semanticsReceiver, "$this$semantics");
        // testTagsAsResourceId = true: test tags are exposed as resource ids.
        SemanticsProperties_androidKt.setTestTagsAsResourceId(semanticsReceiver, true);
        return Unit.INSTANCE;
    }
}
