package app.auth.phone;

import android.view.View;

import com.vk.auth.ui.VkAuthPasswordView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Accessibility delegate for VkAuthPasswordView. After the default initialization it sets two text
 * values of the node (x and p) to a single space and passes the EditText's current text, or its
 * hint when the text is blank, to v.
 */
public final class PasswordAccessibilityDelegate extends b5.a_2 {

    public final VkAuthPasswordView passwordView;

    @Override
    public final void d(View host, c5.q_2 info) {
        Intrinsics.checkNotNullParameter(host, "host");
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        // A single space rather than empty text, so these values are never blank.
        info.x(" ");
        info.p(" ");
        CharSequence text = passwordView.getEditText().getText();
        CharSequence desc;
        // Blank text falls back to the hint, so the node still has a description.
        if (px.u_2.E(text)) {
            desc = passwordView.getEditText().getHint();
        } else {
            desc = text;
        }
        info.v(desc);
    }

    public PasswordAccessibilityDelegate(VkAuthPasswordView view) {
        super();
        this.passwordView = view;
    }
}
