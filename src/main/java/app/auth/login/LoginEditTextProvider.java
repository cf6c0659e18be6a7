/*
 * Supplier bound to a LoginPasswordFragment whose get never returns a value: it null-checks the
 * fragment, passes the name "loginEditText" to Intrinsics.i, then throws.
 */
package app.auth.login;

import functions.Supplier;

import runtime.Intrinsics;

public final class LoginEditTextProvider implements Supplier {
    public final LoginPasswordFragment owner;

    public LoginEditTextProvider(LoginPasswordFragment loginPasswordFragment) {
        this.owner = loginPasswordFragment;
    }

    @Override // functions.Supplier
    public final Object get() {
        LoginPasswordFragment loginPasswordFragment = this.owner;
        // getClass() is called only for its side effect of throwing NullPointerException when
        // owner is null.
        loginPasswordFragment.getClass();
        Intrinsics.i("loginEditText");
        throw null;
    }
}
