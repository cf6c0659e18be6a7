/*
 * Reports an outside click on the app exit dialog. It builds a Bundle with DIALOG_RESULT_STATE_KEY
 * set to OUTSIDE, passes it to fragment.L().c0, then calls x0(false, false).
 */
package games.exitdialog;

import android.os.Bundle;
import android.view.View;

import app.primitives.f0_2;

public final class AppExitOutsideListener implements View.OnClickListener {

    public final AppExitDialogFragment fragment;

    public AppExitOutsideListener(AppExitDialogFragment appExitDialogFragment) {
        this.fragment = appExitDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = AppExitDialogFragment.FLAGS;
        ExitDialogResult[] results = ExitDialogResult.values();
        Bundle bundle = new Bundle();
        // OUTSIDE here, against CANCEL in the cancel listener, is the only difference between the
        // two classes.
        bundle.putString("DIALOG_RESULT_STATE_KEY", "OUTSIDE");
        f0_2 unit = f0_2.a;
        fragment.L().c0("GAMES_CONFIRM_EXIT_DIALOG_KEY", bundle);
        fragment.x0(false, false);
    }
}
