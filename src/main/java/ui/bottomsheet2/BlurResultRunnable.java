package ui.bottomsheet2;

import app.progress.Dialog2;
import app.progress.DialogHolder;

/**
 * Posted to the main looper. Kind 1 dismisses the holder's dialog, if it was built. (Kind 0, the
 * blur consumer's empty result that WindowBlurUtils posts, waits for that file's consumer type.)
 */
public final class BlurResultRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BlurResultRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Dialog2 dialog = ((DialogHolder) this.target).dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
