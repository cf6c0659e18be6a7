/*
 * Runs the wrapped DenyPermissionAction when its dialog button is clicked, whatever dialog and
 * button index are passed in.
 */
package app.permissions;

import android.content.DialogInterface;

public final class DialogDenyListener implements android.content.DialogInterface.OnClickListener {
    public final DenyPermissionAction denyAction;

    public DialogDenyListener(DenyPermissionAction denyAction) {
        this.denyAction = denyAction;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.denyAction.get();
    }
}
