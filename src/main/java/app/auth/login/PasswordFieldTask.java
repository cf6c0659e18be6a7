/*
 * Supplier whose kind picks the action. Kind 0 null-checks a LoginPasswordFragment, passes
 * "passEditText" to Intrinsics.i and throws without returning. Any other kind calls confirm on an
 * InstallTaskRepository and returns the unit value.
 */
package app.auth.login;

import app.primitives.UnitValue;

import tasks.InstallTaskRepository;

import functions.Supplier;

import runtime.Intrinsics;

public final class PasswordFieldTask implements Supplier {
    public final int kind;
    public final Object target;

    public PasswordFieldTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                LoginPasswordFragment target = (LoginPasswordFragment) this.target;
                // getClass() throws NullPointerException for a null target before the name is
                // reported.
                target.getClass();
                Intrinsics.i("passEditText");
                throw null;
            default:
                ((InstallTaskRepository) this.target).confirm();
                return UnitValue.instance;
        }
    }
}
