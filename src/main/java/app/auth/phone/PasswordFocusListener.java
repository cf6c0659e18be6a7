package app.auth.phone;

import android.view.View;

import com.vk.auth.ui.VkAuthPasswordView;

/**
 * Focus change listener for VkAuthPasswordView. When focus is gained, it shows the password toggle
 * button; when focus is lost, it hides the toggle button.
 */
public final class PasswordFocusListener implements View.OnFocusChangeListener {

    public final VkAuthPasswordView passwordView;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Visibility follows focus exactly: the toggle is hidden whenever the field loses focus.
        passwordView.setToggleVisible(hasFocus);
    }

    public PasswordFocusListener(VkAuthPasswordView view) {
        this.passwordView = view;
    }
}
