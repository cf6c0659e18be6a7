/*
 * When the confirmation dialog's button is clicked, this finishes the confirmation activity.
 */
package app.captcha.dialogs;

import android.content.DialogInterface;

import com.vk.api.sdk.ui.VKConfirmationActivity;

public final class ConfirmationFinishClickListener implements DialogInterface.OnClickListener {
    public final VKConfirmationActivity activity;

    public ConfirmationFinishClickListener(VKConfirmationActivity vKConfirmationActivity) {
        this.activity = vKConfirmationActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int ignored = VKConfirmationActivity.a;
        // The button index is ignored: every button of the dialog leads to the same finish.
        this.activity.finish();
    }
}
