package app.auth.phone;

import android.os.Bundle;
import android.view.View;

import com.vk.auth.ui.VkAuthPasswordView;

import games.exitdialog.ExitDialogFragment;

/**
 * Shared on-click dispatcher. Kind 0: toggles the password view's toggle button and calls a(true)
 * on the view. Any other kind: sends "EXIT" as the exit dialog result under
 * "GAMES_CONFIRM_EXIT_DIALOG_KEY" and then calls x0(false, false) on the dialog fragment.
 */
public final class PasswordClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The target must match the kind: a VkAuthPasswordView for 0, an ExitDialogFragment
        // otherwise; a mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                VkAuthPasswordView v = (VkAuthPasswordView) target;
                v.c.toggle();
                v.a(true);
                break;
            }
            default: {
                ExitDialogFragment fragment = (ExitDialogFragment) target;
                Bundle result = new Bundle();
                result.putString("DIALOG_RESULT_STATE_KEY", "EXIT");
                // The result is sent before x0 is called on the fragment, under the same key the
                // function dispatcher uses.
                fragment.L().c0("GAMES_CONFIRM_EXIT_DIALOG_KEY", result);
                fragment.x0(false, false);
                break;
            }
        }
    }

    public PasswordClickDispatcher(int how, Object target) {
        this.kind = how;
        this.target = target;
    }
}
