/*
 * Tracks edits in a VkAuthPhoneView's phone field and sends them back to that view for
 * reformatting. onTextChanged records in the view's fullTextInserted whether the whole text
 * arrived in a single edit. afterTextChanged then passes the edited text to
 * VkAuthPhoneView.handlePhoneTextChanged. Both methods read and write the view's
 * formattingInProgress flag, which lets the watcher ignore the changes the handler itself makes.
 */
package app.auth.phone;

import android.text.Editable;
import android.text.TextWatcher;

import com.vk.auth.ui.VkAuthPhoneView;

public final class PhoneTextWatcher implements TextWatcher {
    public final VkAuthPhoneView phoneView;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int begin, int end, int count) {
    }

    public PhoneTextWatcher(VkAuthPhoneView phoneView2) {
        this.phoneView = phoneView2;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean z;
        String charSequence2;
        VkAuthPhoneView vkAuthPhoneView = this.phoneView;
        if (!vkAuthPhoneView.formattingInProgress) {
            if (charSequence == null) {
                charSequence2 = null;
            } else {
                charSequence2 = charSequence.toString();
            }
            String str = "";
            // A null text is treated as empty, so its length is 0. The flag then stays false,
            // because count is at least 3.
            if (charSequence2 == null) {
                charSequence2 = str;
            }
            // True when the whole text was inserted at once, e.g. by paste.
            z = start == 0 && count >= 3 && count == charSequence2.length();
            // Example: pasting twelve characters into an empty field gives start 0, count 12 and
            // length 12, so the flag is true. Typing one digit gives count 1, so the flag is
            // false.
            vkAuthPhoneView.fullTextInserted = z;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        VkAuthPhoneView vkAuthPhoneView = this.phoneView;
        // Skips the edits made while the view itself rewrites the text.
        if (!vkAuthPhoneView.formattingInProgress && editable != null) {
            // The flag is raised before the handler runs, so the text changes it makes re-enter
            // this watcher and are skipped. The finally block clears the flag even if the handler
            // throws; otherwise every later edit would be ignored.
            vkAuthPhoneView.formattingInProgress = true;
            try {
                VkAuthPhoneView.handlePhoneTextChanged(vkAuthPhoneView, editable);
            } finally {
                vkAuthPhoneView.formattingInProgress = false;
            }
        }
    }
}
