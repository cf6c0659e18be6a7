/*
 * Handles a rationale dialog's buttons for an activity or fragment target. The positive button
 * starts the real system permission request. Any other button notifies a target that implements
 * PermissionCallback and then dismisses the dialog.
 */
package app.permissions;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.activity.CompatActivity;
import app.primitives.UnexpectedRuntimeException;
import app.permissions.request.ComponentActivityRequester;
import app.permissions.request.ContextRequester;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final PermissionTarget target;
    public final PermissionRequest request;
    public final DialogDismissAction dismissAction;

    public PermissionDialogClickListener(PermissionTarget target, PermissionRequest request, DialogDismissAction dialogDismissAction) {
        this.target = target;
        this.request = request;
        this.dismissAction = dialogDismissAction;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int requestCode = this.request.requestCode;
        String[] permissions = this.request.permissions;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        PermissionTarget target = this.target;
        String[] permissionsArray;
        // Only BUTTON_POSITIVE asks for permissions, and this path does not dismiss the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (target instanceof ComponentTarget) {
                // A CompatActivity host uses ComponentActivityRequester; any other activity falls
                // back to ContextRequester.
                FragmentActivity host = ((ComponentTarget) target).host;
                // The requester gets a fresh copy of the request's array.
                permissionsArray = Arrays.copyOf(permissions, permissions.length);
                (host instanceof CompatActivity
                        ? new ComponentActivityRequester((CompatActivity) host)
                        : new ContextRequester(host)).request(requestCode, permissionsArray);
            } else if (target instanceof FragmentTarget) {
                Fragment fragment = ((FragmentTarget) target).fragment;
                permissionsArray = Arrays.copyOf(permissions, permissions.length);
                // Fragment targets go through Fragment.requestPermissions, so the results arrive
                // in that fragment's onRequestPermissionsResult.
                fragment.requestPermissions(permissionsArray, requestCode);
            } else {
                // A target that is neither wrapper type fails here, but only on the positive path.
                throw new UnexpectedRuntimeException();
            }
        } else {
            // For the negative or neutral button, the original array (not a copy) goes to the
            // callback, and a target without PermissionCallback is skipped silently.
            if (target instanceof ComponentTarget) {
                Object host = ((ComponentTarget) target).host;
                if (host instanceof PermissionCallback) {
                    ((PermissionCallback) host).onPermissionsResult(requestCode, permissions);
                }
            } else if (target instanceof FragmentTarget) {
                Fragment fragment = ((FragmentTarget) target).fragment;
                if (fragment instanceof PermissionCallback) {
                    ((PermissionCallback) fragment).onPermissionsResult(requestCode, permissions);
                }
            }
            // Dismissal runs for every non-positive click, even when the target is of an unknown
            // type.
            this.dismissAction.get();
        }
    }
}
