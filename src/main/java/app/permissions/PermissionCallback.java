/*
 * Implemented by hosts that want notice when a rationale dialog is declined.
 */
package app.permissions;

public interface PermissionCallback {
    void onPermissionsResult(int requestCode, String[] permissions);
}
