/*
 * Packs three unrelated one-argument callbacks into one Function1, chosen by kind. One posts an
 * app view code from the game exit dialog, one records a failed init benchmark, and one stores a
 * Long timestamp. Each branch casts its captured object and its argument, then returns f0_2.a.
 */
package games.exitdialog;

import android.os.Bundle;

import app.primitives.f0_2;

import quaralio.QuaralioComponents;

import kotlin.jvm.functions.Function1;

import timing.TimestampHolder;

/**
 * kind fixes the types of myRunnable and the argument: 0 is a fragment and a String, 1 is
 * QuaralioComponents and a Throwable, anything else is a TimestampHolder and a Long. A mismatch
 * throws ClassCastException.
 */
public final class TaggedFunction1 implements Function1 {

    public final int kind;

    public final Object myRunnable;

    public TaggedFunction1(int i, Object obj) {
        this.kind = i;
        this.myRunnable = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object captureAppViewCode) {
        switch (kind) {
            case 0:
                String appViewCode = (String) captureAppViewCode;
                int flags = GameExitDialogFragment.FLAGS;
                GameExitDialogFragment gameExitDialogFragment = (GameExitDialogFragment) myRunnable;
                Bundle bundle = new Bundle();
                // This bundle carries DIALOG_RESULT_APP_VIEW instead of a state string. Unlike the
                // button listeners, this branch does not call x0 afterwards.
                bundle.putString("DIALOG_RESULT_APP_VIEW", appViewCode);
                f0_2 unit = f0_2.a;
                gameExitDialogFragment.L().c0("GAMES_CONFIRM_EXIT_DIALOG_KEY", bundle);
                return unit;
            case 1:
                Throwable throwable = (Throwable) captureAppViewCode;
                QuaralioComponents quaralioComponents = (QuaralioComponents) myRunnable;
                // The Throwable is not read; only the fixed stage and component names are
                // recorded.
                quaralioComponents.benchmarkManager.markFailed("init", "QuaralioInitializer");
                return f0_2.a;
            default:
                Long l = (Long) captureAppViewCode;
                TimestampHolder timestampHolder = (TimestampHolder) myRunnable;
                timestampHolder.timestamp = (Long) l;
                return f0_2.a;
        }
    }
}
