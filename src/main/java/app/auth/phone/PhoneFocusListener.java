package app.auth.phone;

import android.view.View;

import com.vk.auth.ui.VkAuthPhoneView;
import com.vk.core.view.components.formitem.VkInputSelect;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Focus change listener for the phone input field. On focus change it sets the legoInput's
 * activated state and notifies all registered focus listeners with the current focus state.
 */
public final class PhoneFocusListener implements View.OnFocusChangeListener {

    public final VkAuthPhoneView phoneView;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // An unset legoInput throws before the activated state changes or any listener is
        // notified.
        VkInputSelect legoInput = phoneView.o;
        if (legoInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("legoInput");
            throw null;
        } else {
            legoInput.setActivated(hasFocus);
            ArrayList listeners = phoneView.r;
            // Size is read once, so listeners added during notification are not called in this
            // pass. Listeners run in registration order with the boxed focus value.
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object next = listeners.get(i);
                i++;
                ((Function1) next).invoke(Boolean.valueOf(hasFocus));
            }
        }
    }

    public PhoneFocusListener(VkAuthPhoneView view) {
        this.phoneView = view;
    }
}
