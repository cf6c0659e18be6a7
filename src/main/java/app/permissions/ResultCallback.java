/*
 * Handles the result path of a request. It publishes a PermissionsResult for the whole requested
 * array, forwards the incoming list to an optional callback, then releases the permissions.
 */
package app.permissions;

import androidx.fragment.app.FragmentActivity;

import app.primitives.UnitValue;
import app.serialization.ArrayUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements Function1 {
    public final FragmentActivity context;
    public final String[] requested;
    public final Function1 callback;
    public final String[] permissions;

    public ResultCallback(FragmentActivity context, String[] requested, Function1 callback, String[] permissions) {
        this.context = context;
        this.requested = requested;
        this.callback = callback;
        this.permissions = permissions;
    }

    @Override
    public final Object invoke(Object arg) {
        List grantedPermissions = (List) arg;
        Intrinsics.checkNotNullParameter(grantedPermissions, "it");
        // The incoming list is not used for the published result; instead, every requested
        // permission is re-checked against the context.
        PermissionController.resultSubject.onNext(new PermissionsResult(this.context, ArrayUtils.asList(this.requested)));
        Function1 function1 = this.callback;
        // callback may be null, in which case only the publish and the release happen.
        if (function1 != null) {
            function1.invoke(grantedPermissions);
        }
        PermissionController controller = PermissionController.instance;
        PermissionController.release(this.permissions);
        return UnitValue.instance;
    }
}
