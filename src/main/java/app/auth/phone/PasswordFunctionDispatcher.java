package app.auth.phone;

import android.os.Bundle;

import com.vk.auth.ui.VkAuthPasswordView;

import games.exitdialog.ExitDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.vk.store.tv.R;

/**
 * Multi-function dispatcher for single-parameter Function1 callbacks. Each kind delegates to a
 * different target:
 * <ul>
 *   <li>kind 0 – sets the password toggle's content description to "hide" or "show" password
 *   <li>kind 1 – calls c() on an h2.i0_2 target
 *   <li>kind 2 – exit dialog result (sends DIALOG_RESULT_APP_VIEW via the fragment manager)
 *   <li>any other kind – passes a Long to another Function1
 * </ul>
 */
public final class PasswordFunctionDispatcher implements Function1 {

    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object p0) {
        Object result = null;
        // p0's type depends on the kind: Boolean for 0, String for 2 and Long for the default. A
        // wrong type throws ClassCastException, and null throws on unboxing or the null check.
        switch (kind) {
            case 0: {
                VkAuthPasswordView v = (VkAuthPasswordView) target;
                boolean display = ((Boolean) p0).booleanValue();
                String desc;
                // The description names the opposite action: true offers hiding and false offers
                // showing.
                if (display) {
                    desc = v.getContext().getString(R.string.vk_auth_hide_pass);
                } else {
                    desc = v.getContext().getString(R.string.vk_auth_show_pass);
                }
                Intrinsics.checkNotNull(desc);
                v.c.setContentDescription(desc);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                h2.i0_2 handler = (h2.i0_2) target;
                handler.c();
                // Unlike the other kinds, this one returns h2.i0_2.b instead of Unit.
                result = h2.i0_2.b;
                break;
            }
            case 2: {
                ExitDialogFragment fragment = (ExitDialogFragment) target;
                String trackCode = (String) p0;
                Intrinsics.checkNotNullParameter(trackCode, "trackCode");
                // Unlike the exit click, x0 is never called here; only the result carrying the
                // track code is sent.
                fragment.getClass();
                Bundle result2 = new Bundle();
                result2.putString("DIALOG_RESULT_APP_VIEW", trackCode);
                result = Unit.INSTANCE;
                fragment.L().c0("GAMES_CONFIRM_EXIT_DIALOG_KEY", result2);
                break;
            }
            default: {
                Function1 delegate = (Function1) target;
                // Re-boxes the long before forwarding, and passes the delegate's return value
                // through.
                result = delegate.invoke(Long.valueOf(((Long) p0).longValue()));
                break;
            }
        }
        return result;
    }

    public PasswordFunctionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
