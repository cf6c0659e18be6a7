package auth.captcha;

/**
 * Runnable that invokes loadCaptcha(true) on the owner's captcha presenter, if one is set.
 */
public final class PendingActionRunner implements Runnable {

    public final CaptchaDialogFragment owner;

    public PendingActionRunner(CaptchaDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The presenter may be cleared before this posted task runs; then it does nothing.
        if (owner.captchaPresenter != null) {
            owner.captchaPresenter.loadCaptcha(true);
        }
    }
}
