package app.ui.input;

import androidx.appcompat.widget.AppCompatEditText;

// Holds the edit text that receives content committed by the IME.
public final class EditTextHolder {
  /**
   * Target of content built in ContentCommitConnection.commitContent. It is fixed at construction.
   */
  public final AppCompatEditText editText;

  public EditTextHolder(AppCompatEditText editText) {
    this.editText = editText;
  }
}
