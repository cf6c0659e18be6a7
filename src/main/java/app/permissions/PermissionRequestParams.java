/*
 * Bundles one request's required and full permission arrays with its granted and result callbacks,
 * so the request fragment can keep them under a pending key.
 */
package app.permissions;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestParams {
    public final String[] requiredPermissions;
    public final String[] allPermissions;
    public final GrantedCallback grantedCallback;
    public final ResultCallback resultCallback;

    public PermissionRequestParams(String[] requiredPermissions, String[] allPermissions, GrantedCallback grantedCallback, ResultCallback resultCallback) {
        // Only requiredPermissions is null-checked; the other arguments are stored unchecked.
        Intrinsics.checkNotNullParameter(requiredPermissions, "requiredPermissions");
        this.requiredPermissions = requiredPermissions;
        this.allPermissions = allPermissions;
        this.grantedCallback = grantedCallback;
        this.resultCallback = resultCallback;
    }
}
