/*
 * Called with the list of granted permissions once a request succeeds. It publishes the outcome on
 * resultSubject, runs a completion action, then releases the permissions it was built with.
 */
package app.permissions;

import androidx.fragment.app.FragmentActivity;

import app.functions.Supplier;
import app.primitives.UnitValue;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GrantedCallback implements Function1 {
    public final FragmentActivity context;
    public final Supplier onComplete;
    public final String[] permissions;

    public GrantedCallback(FragmentActivity fragmentActivity, Supplier onComplete, String[] permissions) {
        this.context = fragmentActivity;
        this.onComplete = onComplete;
        this.permissions = permissions;
    }

    @Override
    public final Object invoke(Object arg) {
        List grantedPermissions = (List) arg;
        Intrinsics.checkNotNullParameter(grantedPermissions, "grantedPermissions");
        // PermissionsResult re-checks each listed permission against the context, so the published
        // result shows the current state rather than only echoing the list.
        PermissionController.resultSubject.onNext(new PermissionsResult(this.context, grantedPermissions));
        this.onComplete.get();
        PermissionController controller = PermissionController.instance;
        // Release comes last, after the result is published and onComplete has run.
        PermissionController.release(this.permissions);
        return UnitValue.instance;
    }
}
