/*
 * Supplier chosen by kind code; any kind other than 0 wraps the install component's analytics in a
 * new sender holder on each call.
 */
package app.registration2;

import app.factory.StoreAppInstallComponent;

import install.patch.AnalyticsSenderHolder;

import functions.Supplier;

import runtime.Intrinsics;

public final class LazyPasswordProvider
        implements Supplier {
    public final Object target;
    public final int kind;

    public LazyPasswordProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ((PasswordEntryFragment) this.target).getClass();
                Intrinsics.throwUninitializedPropertyAccessException("passwordView");
                throw null;
            default:
                // The cast requires the target to be the install component for every kind except
                // 0, or ClassCastException is thrown.
                return new install.patch.AnalyticsSenderHolder(((StoreAppInstallComponent) this.target).getInstallAnalytics());
        }
    }
}
