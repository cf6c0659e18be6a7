/*
 * Reports a cancel click on the game exit dialog. It posts a Bundle whose DIALOG_RESULT_STATE_KEY
 * is CANCEL, then calls x0(false, false) on the fragment.
 */
package games.exitdialog;

import android.os.Bundle;
import android.view.View;

import app.primitives.f0_2;

public final class GameExitCancelListener implements View.OnClickListener {

    public final GameExitDialogFragment fragment;

    public GameExitCancelListener(GameExitDialogFragment gameExitDialogFragment) {
        this.fragment = gameExitDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = GameExitDialogFragment.FLAGS;
        ExitDialogResult[] results = ExitDialogResult.values();
        Bundle bundle = new Bundle();
        bundle.putString("DIALOG_RESULT_STATE_KEY", "CANCEL");
        f0_2 unit = f0_2.a;
        // The game and app dialogs share GAMES_CONFIRM_EXIT_DIALOG_KEY, so results from both
        // arrive under one key.
        fragment.L().c0("GAMES_CONFIRM_EXIT_DIALOG_KEY", bundle);
        fragment.x0(false, false);
    }
}
