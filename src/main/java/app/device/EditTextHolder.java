/*
 * Lets a composite view expose its inner EditText, which showKeyboard then focuses in place of the
 * wrapper.
 */
package app.device;

import android.widget.EditText;

public interface EditTextHolder {
    EditText getEditText();
}
