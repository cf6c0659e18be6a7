/*
 * Zero-argument provider selected by kind. Kind 0 reads a continuation from a value store and
 * returns its session spec, kind 1 returns the target as an ActionCallback, and any other kind
 * fires the target RemoteAction's PendingIntent. Any throwable, including checked ones, leaves
 * invoke unchanged.
 */
package app.ui5;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;

import app.action.ActionCallback;
import app.compat.ApiCompat;
import app.spec.SessionSpec;
import app.store.ValueStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingActionProvider implements Function0 {
    public final int kind;
    public final Object target;

    public PendingActionProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    // Falls back to SpecWrapper.EMPTY when the store returns null or when the
                    // continuation has no session.
                    RecreateOutdatedSessionContinuation continuation = (RecreateOutdatedSessionContinuation) ValueStore.read((ValueSource) this.target, IconPathBuilderHelper.DEFAULT);
                    SessionSpec spec;
                    if (continuation != null) {
                        spec = continuation.session;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = SpecWrapper.EMPTY;
                    return spec;
                }
                case 1:
                    return (ActionCallback) this.target;
                default: {
                    PendingIntent actionIntent = ((RemoteAction) this.target).getActionIntent();
                    // On SDK 34 and later the intent goes through ApiCompat.sendIntent; earlier
                    // versions call send() directly.
                    if (Build.VERSION.SDK_INT >= 34) {
                        ApiCompat.sendIntent(actionIntent);
                    } else {
                        actionIntent.send();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; writing throw here only satisfies the compiler's
            // need for a result.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions such as a cancelled intent pass through invoke() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
