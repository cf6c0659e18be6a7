package auth.captcha;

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
 * Image captcha status listener bound to CaptchaDialogFragment.onImageCaptchaStatusChanged.
 *
 * On a Checking state, it stores the entered code as the last captcha result (with the sound flag
 * set to false), marks the result as sent, signals the waiters and cancels the dialog.
 */
public final class ImageCaptchaListener implements RefreshStateListener, FunctionAdapter {

    public final CaptchaDialogFragment owner;

    public ImageCaptchaListener(CaptchaDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onStatusChanged(RefreshState p0) {
        String code;
        Dialog dialog;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Only Checking states act; every other status is ignored by this listener.
        if (p0 instanceof RefreshState.Checking) {
            code = ((RefreshState.Checking) p0).input;
            // Written to a static field before waiters are signalled, so anyone woken below reads
            // this result and not an older one.
            CaptchaDialogFragment.lastResult = new CaptchaResult(code, false);
            owner.resultSent = true;
            ConditionGate.signalWaiters();
            dialog = owner.p0;
            // The dialog may already be gone; then cancelling is skipped.
            if (dialog != null) {
                dialog.cancel();
            }
        }
    }

    /**
     * equals and hashCode both go through this delegate, so two listeners built for the same owner
     * compare equal.
     */
    @Override
    public final Function<?> getFunctionDelegate() {
        return new FunctionReferenceImpl(1, owner, CaptchaDialogFragment.class, "onImageCaptchaStatusChanged", "onImageCaptchaStatusChanged(Lcom/vk/auth/captcha/impl/base/CaptchaStatus;)V", 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Only another FunctionAdapter listener can be equal; anything else, null included, is
        // not.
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
