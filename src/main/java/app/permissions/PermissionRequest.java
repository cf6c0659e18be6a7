/*
 * Keeps only the request code and the permission array; the constructor's message, button texts
 * and flags are dropped.
 */
package app.permissions;

public final class PermissionRequest {
    public final int requestCode;
    public final String[] permissions;

    public PermissionRequest(String message, String positive, String negative, int requestCode, String[] permissions, Integer flags) {
        this.requestCode = requestCode;
        this.permissions = permissions;
    }
}
