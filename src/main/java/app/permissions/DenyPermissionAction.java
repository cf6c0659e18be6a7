/*
 * Reports a denial. It hands the denied permissions to the request's result callback, then removes
 * the pending request stored under requestCode, and returns the unit value.
 */
package app.permissions;

import app.functions.Supplier;
import app.primitives.UnitValue;

import java.util.ArrayList;

public final class DenyPermissionAction implements Supplier {
    public final PermissionRequestParams request;
    public final ArrayList deniedPermissions;
    public final PermissionRequestFragment fragment;
    public final int requestCode;

    public DenyPermissionAction(PermissionRequestParams request, ArrayList deniedPermissions, PermissionRequestFragment fragment, int requestCode) {
        this.request = request;
        this.deniedPermissions = deniedPermissions;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final Object get() {
        // The callback runs first and the removal second, so if the callback throws, the entry
        // stays in pendingRequests.
        this.request.resultCallback.invoke(this.deniedPermissions);
        this.fragment.pendingRequests.remove(Integer.valueOf(this.requestCode));
        return UnitValue.instance;
    }
}
