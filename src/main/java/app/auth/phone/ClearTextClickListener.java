package app.auth.phone;

import android.view.View;

import com.vk.auth.ui.VkAuthExtendedEditText;

/**
 * Click listener that clears the text in the inner EditText of VkAuthExtendedEditText.
 */
public final class ClearTextClickListener implements View.OnClickListener {

    public final VkAuthExtendedEditText editText;

    @Override
    public final void onClick(View view) {
        // Empty text goes through the field's normal text-change callbacks like any other edit.
        editText.a.setText("");
    }

    public ClearTextClickListener(VkAuthExtendedEditText editText) {
        this.editText = editText;
    }
}
