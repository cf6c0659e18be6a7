/*
 * Supplier whose get depends on kind, with payload cast to the matching type. Kind 0 calls
 * DiStateGuards.requireActivityDiState with an AuthLazyHolder's activity. Kind 1 builds a
 * TimeZoneFormat from the context of a LocalizedStrings component. Any other kind runs
 * IdentityAdapter.adapt on a ProcessPreApproveErrorUseCase.
 */
package auth.ui2;

import adapter.IdentityAdapter;

import android.content.Context;

import factory.JobFactory;

import app.format.LocalizedStrings;
import app.format.TimeZoneFormat;

import app.ui.FormatFunction;

import functions.Supplier;

import intrinsics.Intrinsics;

import app.util.DiStateGuards;

import app.primitives.UnitValue;

import usecase.ProcessPreApproveErrorUseCase;

public final class ActionTask implements Supplier {
    public final int kind;
    public final Object payload;

    /**
     * payload must match kind: AuthLazyHolder for 0, LocalizedStrings for 1,
     * ProcessPreApproveErrorUseCase otherwise. A mismatch fails with ClassCastException in get.
     */
    public ActionTask(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                DiStateGuards.requireActivityDiState(((AuthLazyHolder) this.payload).activity);
                // Kind 0 never returns a value. If the guard returns normally, this throws a
                // NullPointerException.
                throw null;
            case 1:
                Context context = ((LocalizedStrings) this.payload).languageLib.component().context();
                Intrinsics.checkNotNullParameter(context, "context");
                JobFactory.Companion.getClass();
                return new TimeZoneFormat(JobFactory.Companion.create(new FormatFunction(1, context)));
            default:
                ((ProcessPreApproveErrorUseCase) this.payload).getClass();
                IdentityAdapter.adapt((ProcessPreApproveErrorUseCase) this.payload);
                return UnitValue.instance;
        }
    }
}
