/*
 * Wraps a FragmentActivity as a PermissionTarget so dialog click handlers can reach it.
 */
package app.permissions;

import androidx.fragment.app.FragmentActivity;

public final class ComponentTarget implements PermissionTarget {
    public final FragmentActivity host;

    public ComponentTarget(FragmentActivity host) {
        this.host = host;
    }
}
