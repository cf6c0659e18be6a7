package app.auth.phone;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;

import com.vk.auth.ui.VkAuthPasswordView;

/**
 * Text watcher that syncs the password toggle checkbox with the password transformation state.
 * Before each text change it checks whether the EditText currently uses a
 * PasswordTransformationMethod and sets the toggle checkbox to its inverse.
 */
public final class PasswordTextWatcher implements TextWatcher {

    public final VkAuthPasswordView passwordView;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int p0, int p1, int p2) {
        // Read before the change is applied. An unmasked field leaves the checkbox checked, and a
        // masked one leaves it unchecked.
        boolean masked = passwordView.b.getTransformationMethod() instanceof PasswordTransformationMethod;
        passwordView.c.setChecked(!masked);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int p0, int p1, int p2) {
    }

    public PasswordTextWatcher(VkAuthPasswordView view) {
        this.passwordView = view;
    }
}
