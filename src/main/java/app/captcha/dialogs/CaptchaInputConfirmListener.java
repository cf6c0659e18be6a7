/*
 * Handles confirmation of the captcha dialog: it requires the input field to exist, then signals
 * ConditionGate and finishes the captcha activity.
 */
package app.captcha.dialogs;

import android.content.DialogInterface;
import android.widget.EditText;

import com.vk.api.sdk.ui.VKCaptchaActivity;

import app.ui.util.ConditionGate;
import kotlin.jvm.internal.Intrinsics;

public final class CaptchaInputConfirmListener implements DialogInterface.OnClickListener {
    public final VKCaptchaActivity activity;

    public CaptchaInputConfirmListener(VKCaptchaActivity vKCaptchaActivity) {
        this.activity = vKCaptchaActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        VKCaptchaActivity vKCaptchaActivity = this.activity;
        EditText editText = vKCaptchaActivity.a;
        // A null field is reported as an uninitialized "input" property instead of finishing.
        if (editText != null) {
            editText.getText().toString();
            // No result is set on this path, so the activity finishes with whatever result it
            // already held.
            ConditionGate.signalWaiters();
            vKCaptchaActivity.finish();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("input");
        throw null;
    }
}
