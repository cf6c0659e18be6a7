/*
 * When the confirmation dialog is cancelled, this finishes the confirmation activity.
 */
package app.captcha.dialogs;

import android.content.DialogInterface;

import com.vk.api.sdk.ui.VKConfirmationActivity;

public final class ConfirmationCancelListener implements DialogInterface.OnCancelListener {
    public final VKConfirmationActivity activity;

    public ConfirmationCancelListener(VKConfirmationActivity vKConfirmationActivity) {
        this.activity = vKConfirmationActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int ignored = VKConfirmationActivity.a;
        // No result is set here, so the caller receives the activity's existing result.
        this.activity.finish();
    }
}
