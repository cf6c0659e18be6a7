/*
 * Puts two behaviours in one Function1, chosen by the kind given at construction. Kind 0 requires
 * a non-null DrawScope, forwards it to the wrapped function and returns the unit value. Every
 * other kind only checks that its argument is a non-null List and returns the wrapped serializer
 * unchanged.
 */
package app.effect;

import app.primitives.UnitValue;

import kotlinx.serialization.KSerializer;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                Function1 nativeJump = (Function1) this.target;
                DrawScope $this$recording = (DrawScope) p0;
                Intrinsics.checkNotNullParameter($this$recording, "$this$recording");
                nativeJump.invoke($this$recording);
                return UnitValue.instance;
            default:
                KSerializer element = (KSerializer) this.target;
                // The list's contents are never read; only the null check matters.
                Intrinsics.checkNotNullParameter((List) p0, "it");
                return element;
        }
    }
}
