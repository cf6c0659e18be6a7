/*
 * Shows the soft keyboard for the owner's codeField when run. It does nothing if H() returns null
 * or the input_method service is not an InputMethodManager.
 */
package auth.captcha;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Runnable task that shows the soft keyboard for the captcha code input field.
 */
public final class KeyboardShowTask implements Runnable {

    public final CaptchaDialogFragment owner;

    public KeyboardShowTask(CaptchaDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        InputMethodManager imm;
        Context context = owner.H();
        Object systemService;
        if (context == null) {
            systemService = null;
        } else {
            systemService = context.getSystemService("input_method");
        }
        // Casting only when the type matches leaves imm null instead of throwing on an unexpected
        // service object.
        imm = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (imm != null) {
            imm.showSoftInput(owner.codeField, 0);
        }
    }
}
