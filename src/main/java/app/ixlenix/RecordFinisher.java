/*
 * Recording callback that checks its draw scope is non-null, calls finish() on the captured
 * SendBaselineStatusUseCase and returns Unit.
 */
package app.ixlenix;

import c3.SendBaselineStatusUseCase;

import app.primitives.Unit;

import kotlin.jvm.functions.Function1;

import l2.DrawScope;

import kotlin.jvm.internal.Intrinsics;

public final class RecordFinisher implements Function1 {
    public final /* synthetic */ SendBaselineStatusUseCase session;

    public RecordFinisher(SendBaselineStatusUseCase sendBaselineStatusUseCase) {
        this.session = sendBaselineStatusUseCase;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DrawScope) obj, "$this$record");
        this.session.finish();
        return Unit.INSTANCE;
    }
}
