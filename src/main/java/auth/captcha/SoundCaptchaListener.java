package auth.captcha;

import android.app.Activity;
import android.app.Dialog;

import app.state3.RefreshState;
import app.state3.RefreshStateListener;

import app.ui.util.ConditionGate;

import vk.core.CaptchaResult;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sound captcha status listener bound to CaptchaDialogFragment.onSoundCaptchaStatusChanged.
 *
 * When the state is Inactive, it focuses the code field, posts a PendingActionRunner to the image
 * frame view and resets the volume control stream to the default; for any other state it sets the
 * volume control stream to 10. When the state is Checking, the entered code is stored as the last
 * captcha result with the sound flag set to true, and the dialog is cancelled.
 */
public final class SoundCaptchaListener implements RefreshStateListener, FunctionAdapter {

    public final CaptchaDialogFragment owner;

    public SoundCaptchaListener(CaptchaDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onStatusChanged(RefreshState p0) {
        String code;
        Dialog dialog;
        Intrinsics.checkNotNullParameter(p0, "p0");
        if (p0 instanceof RefreshState.Inactive) {
            if (owner.codeField != null) {
                owner.codeField.requestFocus();
            }
            if (owner.imgFrame != null) {
                // Posting defers loadCaptcha(true) to the frame's message queue; if the frame is
                // null, no reload is scheduled.
                owner.imgFrame.post(new PendingActionRunner(owner));
            }
            Activity activity = owner.H();
            if (activity != null) {
                activity.setVolumeControlStream(Integer.MIN_VALUE);
            }
            owner.soundCaptchaAvailable = false;
        } else {
            Activity activity2 = owner.H();
            if (activity2 != null) {
                activity2.setVolumeControlStream(10);
            }
            owner.soundCaptchaAvailable = true;
        }
        // Not an else-if: a Checking state has already gone through the volume branch above.
        if (p0 instanceof RefreshState.Checking) {
            code = ((RefreshState.Checking) p0).input;
            // true marks a sound answer; it is stored before waiters are signalled so they read
            // this result.
            CaptchaDialogFragment.lastResult = new CaptchaResult(code, true);
            owner.resultSent = true;
            ConditionGate.signalWaiters();
            dialog = owner.p0;
            if (dialog != null) {
                dialog.cancel();
            }
        }
    }

    /**
     * Same equality rule as the image listener, but bound to a different method name, so the two
     * never compare equal.
     */
    @Override
    public final Function<?> getFunctionDelegate() {
        return new FunctionReferenceImpl(1, owner, CaptchaDialogFragment.class, "onSoundCaptchaStatusChanged", "onSoundCaptchaStatusChanged(Lcom/vk/auth/captcha/impl/base/CaptchaStatus;)V", 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof RefreshStateListener && other instanceof FunctionAdapter) {
            return getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
