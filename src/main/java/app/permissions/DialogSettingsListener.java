/*
 * On a click of its dialog button, runs the OpenSettingsAction that opens this app's page in
 * system settings.
 */
package app.permissions;

import android.content.DialogInterface;

public final class DialogSettingsListener implements DialogInterface.OnClickListener {
    public final OpenSettingsAction action;

    public DialogSettingsListener(OpenSettingsAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        action.get();
    }
}
