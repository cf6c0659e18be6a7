/*
 * Function1 that picks its action from kind. Kind 0 forwards a View click to the VkAuthPhoneView's
 * callback, if one is set. Any other kind draws with the color held by a BoxedColor target on an
 * e_2 draw scope. Both paths return f0_2.a.
 */
package app.auth.phone;

import android.view.View;

import com.vk.auth.ui.VkAuthPhoneView;

import app.primitives.f0_2;

import j2.BoxedColor;

import kotlin.jvm.functions.Function1;

import l2.e_2;

import phoneview.PhoneViewCompanion;

import kotlin.jvm.internal.Intrinsics;

public final class ViewActionLambda implements Function1 {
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
                // A missing callback means the click does nothing.
                PhoneViewCallback callback = vkAuthPhoneView.callback;
                if (callback != null) {
                    callback.onViewClicked();
                }
                return f0_2.a;
            // Every kind other than 0 lands here, with a BoxedColor target and an e_2 argument.
            default:
                BoxedColor color2 = (BoxedColor) this.target;
                e_2 drawScope = (e_2) p0;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                // Only the target's color field a varies between calls; the other arguments are
                // fixed.
                e_2.D(drawScope, color2.a, 0L, 0.0f, null, 126);
                return f0_2.a;
        }
    }

    public ViewActionLambda(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
