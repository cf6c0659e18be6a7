/*
 * When the captcha dialog is cancelled, this wakes threads waiting on ConditionGate and then
 * closes the captcha activity with a cancelled result.
 */
package app.captcha.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import com.vk.api.sdk.ui.VKCaptchaActivity;

import app.ui.util.ConditionGate;

public final class CaptchaCancelListener implements DialogInterface.OnCancelListener {
    public final VKCaptchaActivity activity;

    public CaptchaCancelListener(VKCaptchaActivity vKCaptchaActivity) {
        this.activity = vKCaptchaActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int ignored = VKCaptchaActivity.i;
        // Dialog cancellation mirrors kind 0 of IdentityCardClickListener: release the gate,
        // report RESULT_CANCELED, then finish.
        ConditionGate.signalWaiters();
        VKCaptchaActivity vKCaptchaActivity = this.activity;
        // The result must be set before finish() so that it is delivered to the caller.
        vKCaptchaActivity.setResult(Activity.RESULT_CANCELED);
        vKCaptchaActivity.finish();
    }
}
