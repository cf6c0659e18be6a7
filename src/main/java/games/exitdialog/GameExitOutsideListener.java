/*
 * Reports an outside click on the game exit dialog. It posts a Bundle whose
 * DIALOG_RESULT_STATE_KEY is OUTSIDE, then calls x0(false, false) on the fragment.
 */
package games.exitdialog;

import android.os.Bundle;
import android.view.View;

import app.primitives.f0_2;

public final class GameExitOutsideListener implements View.OnClickListener {

    public final GameExitDialogFragment fragment;

    public GameExitOutsideListener(GameExitDialogFragment gameExitDialogFragment) {
        this.fragment = gameExitDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = GameExitDialogFragment.FLAGS;
        ExitDialogResult[] results = ExitDialogResult.values();
        Bundle bundle = new Bundle();
        bundle.putString("DIALOG_RESULT_STATE_KEY", "OUTSIDE");
        f0_2 unit = f0_2.a;
        fragment.L().c0("GAMES_CONFIRM_EXIT_DIALOG_KEY", bundle);
        // x0 runs only after c0 returns, so the result is already posted when x0 is called.
        fragment.x0(false, false);
    }
}
