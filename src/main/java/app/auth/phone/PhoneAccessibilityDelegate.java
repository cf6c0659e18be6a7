package app.auth.phone;

import android.os.Bundle;
import android.view.View;

import com.vk.auth.ui.VkAuthPhoneView;

import kotlin.jvm.internal.Intrinsics;

import ru.vk.store.tv.R;

/**
 * Accessibility delegate for VkAuthPhoneView that adds a custom "choose country" accessibility
 * action (R.id.vk_auth_action_choose_country) when country choosing is available, labelled with the
 * choose-country title followed by a value of the current country. Performing the action runs the
 * view's PhoneCountryChooser.
 */
public final class PhoneAccessibilityDelegate extends b5.a_2 {

    public final VkAuthPhoneView phoneView;

    @Override
    public final void d(View host, c5.q_2 info) {
        Intrinsics.checkNotNullParameter(host, "host");
        // Default data is filled in first, so the custom action is added on top of it.
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        // Same conditions as g() plus a non-null chooser, so the action is offered only when
        // performing it would run the chooser.
        if (phoneView.q && phoneView.isEnabled() && phoneView.e().isEnabled() && phoneView.p != null) {
            info.b(new c5.q_2.a_2(R.id.vk_auth_action_choose_country, phoneView.getContext().getString(R.string.vk_auth_choose_country_title) + ": " + phoneView.s.i));
        }
    }

    @Override
    public final boolean g(View host, int p0, Bundle p1) {
        PhoneCountryChooser chooser;
        Intrinsics.checkNotNullParameter(host, "host");
        // Any other action id, or a disabled view or field, falls through to the default handling.
        if (p0 == R.id.vk_auth_action_choose_country && phoneView.q && phoneView.isEnabled() && phoneView.e().isEnabled()) {
            chooser = phoneView.p;
            if (chooser != null) {
                if (chooser != null) {
                    chooser.a();
                }
                // true reports the action as handled.
                return true;
            }
        }
        return super.g(host, p0, p1);
    }

    public PhoneAccessibilityDelegate(VkAuthPhoneView view) {
        super();
        this.phoneView = view;
    }
}
