/*
 * Function1 that always returns UnitValue.instance: kind 0 takes a List, and any other kind only
 * checks that its argument, cast to SemanticsPropertyReceiver, is not null.
 */
package app.ui;

import java.util.List;

import app.primitives.UnitValue;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class NoOpFunction implements Function1 {
    public final int kind;

    public NoOpFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                List list = (List) obj;
                return UnitValue.instance;
            default:
                // A null receiver throws from checkNotNullParameter, and an argument of another
                // type throws ClassCastException.
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                return UnitValue.instance;
        }
    }
}
