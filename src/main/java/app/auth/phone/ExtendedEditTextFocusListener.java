package app.auth.phone;

import android.view.View;

import com.vk.auth.ui.VkAuthExtendedEditText;

/**
 * Focus change listener for VkAuthExtendedEditText. On focus change it calls
 * VkAuthExtendedEditText.a with the new focus state.
 */
public final class ExtendedEditTextFocusListener implements View.OnFocusChangeListener {

    public final VkAuthExtendedEditText editText;

    public ExtendedEditTextFocusListener(VkAuthExtendedEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Passes the focus value from the event rather than re-reading it from the field.
        editText.a(hasFocus);
    }
}
