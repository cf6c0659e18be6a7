/*
 * Reports a confirm click on the game exit dialog. It posts a Bundle whose DIALOG_RESULT_STATE_KEY
 * is EXIT, then calls x0(false, false) on the fragment.
 */
package games.exitdialog;

import android.os.Bundle;
import android.view.View;

import app.primitives.f0_2;

public final class GameExitConfirmListener implements View.OnClickListener {

    public final GameExitDialogFragment fragment;

    public GameExitConfirmListener(GameExitDialogFragment gameExitDialogFragment) {
        this.fragment = gameExitDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = GameExitDialogFragment.FLAGS;
        ExitDialogResult[] results = ExitDialogResult.values();
        Bundle bundle = new Bundle();
        // Among these listeners only this one sends EXIT; the others send CANCEL or OUTSIDE.
        bundle.putString("DIALOG_RESULT_STATE_KEY", "EXIT");
        f0_2 unit = f0_2.a;
        fragment.L().c0("GAMES_CONFIRM_EXIT_DIALOG_KEY", bundle);
        fragment.x0(false, false);
    }
}
