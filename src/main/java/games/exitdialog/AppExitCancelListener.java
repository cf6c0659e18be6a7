/*
 * Reports a cancel click on the app exit dialog. It posts a Bundle whose DIALOG_RESULT_STATE_KEY
 * is CANCEL, then calls x0(false, false) on the fragment.
 */
package games.exitdialog;

import android.os.Bundle;
import android.view.View;

import app.primitives.f0_2;

public final class AppExitCancelListener implements View.OnClickListener {

    public final AppExitDialogFragment fragment;

    public AppExitCancelListener(AppExitDialogFragment appExitDialogFragment) {
        this.fragment = appExitDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = AppExitDialogFragment.FLAGS;
        ExitDialogResult[] results = ExitDialogResult.values();
        Bundle bundle = new Bundle();
        bundle.putString("DIALOG_RESULT_STATE_KEY", "CANCEL");
        f0_2 unit = f0_2.a;
        // The result is posted before x0 runs, under the key each exit dialog listener shares.
        fragment.L().c0("GAMES_CONFIRM_EXIT_DIALOG_KEY", bundle);
        fragment.x0(false, false);
    }
}
