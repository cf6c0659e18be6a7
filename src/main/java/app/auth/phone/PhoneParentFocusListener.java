package app.auth.phone;

import android.view.View;

import com.vk.auth.ui.VkAuthExtendedEditText;
import com.vk.auth.ui.VkAuthPhoneView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Focus change listener for the parent phone view. On focus change it passes the focus state to the
 * phone view's d, to the parentPhoneView's a, and to all registered focus listeners.
 */
public final class PhoneParentFocusListener implements View.OnFocusChangeListener {

    public final VkAuthPhoneView phoneView;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Order matters: d runs first, so an unset parentPhoneView throws after d has already run
        // and before any listener is notified.
        phoneView.d(hasFocus);
        VkAuthExtendedEditText parent = phoneView.l_2;
        if (parent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentPhoneView");
            throw null;
        } else {
            parent.a(hasFocus);
            // Same list the phone field's focus listener notifies, so listeners hear focus changes
            // from either field.
            ArrayList listeners = phoneView.r;
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object next = listeners.get(i);
                i++;
                ((Function1) next).invoke(Boolean.valueOf(hasFocus));
            }
        }
    }

    public PhoneParentFocusListener(VkAuthPhoneView view) {
        this.phoneView = view;
    }
}
