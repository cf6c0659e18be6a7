/*
 * Function1 whose behaviour is chosen by kind and which acts on the target given at construction.
 * Kind 0 treats the target as a VkAuthPhoneView and the argument as the clicked View, and forwards
 * the click to the view's callback. Any other kind treats the target as an ArrayList of w1_2 and
 * passes each element, with the argument, to w1_2.a_2.t. Both paths return f0_2.a.
 */
package app.auth.phone;

import a3.w1_2;

import android.view.View;

import com.vk.auth.ui.VkAuthPhoneView;

import app.primitives.f0_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import phoneview.PhoneViewCompanion;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneViewOrListLambda implements Function1 {
    /**
     * Only 0 is matched explicitly; every other value takes the list path.
     */
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                VkAuthPhoneView vkAuthPhoneView = (VkAuthPhoneView) this.target;
                View view = (View) p0;
                PhoneViewCompanion companion = VkAuthPhoneView.Companion;
                Intrinsics.checkNotNullParameter(view, "it");
                // If no callback is set, the click is dropped silently.
                PhoneViewCallback callback = vkAuthPhoneView.callback;
                if (callback != null) {
                    callback.onViewClicked();
                }
                return f0_2.a;
            default:
                ArrayList items = (ArrayList) this.target;
                w1_2.a_2 resultValue = (w1_2.a_2) p0;
                int size = items.size();
                int index = 0;
                // Elements are handed over in list order, each with the same argument and two zero
                // values.
                while (index < size) {
                    w1_2 resultHolder = (w1_2) items.get(index);
                    w1_2.a_2.t(resultValue, resultHolder, 0, 0);
                    ++index;
                }
                return f0_2.a;
        }
    }

    public PhoneViewOrListLambda(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
