/*
 * Contract for one code cell: its AppCompatEditText, state queries, and setters for text, enabled
 * state and error display.
 */
package app.verification.otp;

import androidx.appcompat.widget.AppCompatEditText;

public interface CodeCellView {
    AppCompatEditText getView();

    boolean isEditable();

    boolean isEmpty();

    boolean isFocused();

    void setEnabled(boolean enabled);

    void setError(boolean error);

    void setText(String text);
}
