/*
 * Function with three behaviors chosen by kind, and each returns UnitValue.instance. Kind 0 passes
 * the argument to two stored functions in order. Kind 1 cancels the stored request through the
 * stored Canceller. Other kinds check the stored supplier; when it yields true, they remove the
 * entry keyed by the argument from the owner's view-model stores and call a() on the removed
 * value.
 */
package app.install;

import androidx.lifecycle.y0_2;

import app.primitives.UnitValue;

import cancellation.Canceller;
import cancellation.PendingRequests;

import viewmodels.ViewModelStores;

import kotlin.jvm.functions.Function1;

import functions.Supplier;

public final class CompositeCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CompositeCallback(int i, Object obj, Object secondValue) {
        this.kind = i;
        this.first = obj;
        this.second = secondValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (i) {
            case 0:
                Function1 firstFn = (Function1) firstArg;
                Function1 secondFn = (Function1) secondArg;
                firstFn.invoke(obj);
                secondFn.invoke(obj);
                return UnitValue.instance;
            case 1:
                Canceller canceller = (Canceller) firstArg;
                PendingRequests.Request request = (PendingRequests.Request) secondArg;
                Throwable throwable = (Throwable) obj;
                canceller.cancel(request);
                return UnitValue.instance;
            default:
                Supplier check = (Supplier) firstArg;
                y0_2 owner = (y0_2) secondArg;
                // The supplier must return a Boolean; a null result throws when it is unboxed.
                if (((Boolean) check.get()).booleanValue()) {
                    y0_2 removed = (y0_2) ViewModelStores.from(owner).stores.remove(obj);
                    // remove returns null when no entry exists for the key, and in that case
                    // nothing further is called.
                    if (removed != null) {
                        removed.a();
                    }
                }
                return UnitValue.instance;
        }
    }
}
