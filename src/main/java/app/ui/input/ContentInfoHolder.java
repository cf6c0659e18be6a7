/*
 * Two nested holders around one platform InputContentInfo. ContentCommitConnection reads it
 * through wrapper.contentInfo to request URI permission and to build the committed clip data.
 */
package app.ui.input;

import android.view.inputmethod.InputContentInfo;

// Wraps the platform InputContentInfo value.
public final class ContentInfoHolder {
  public final InputContentInfoWrapper wrapper;

  public ContentInfoHolder(InputContentInfoWrapper wrapper) {
    this.wrapper = wrapper;
  }

  public static final class InputContentInfoWrapper {
    public final InputContentInfo contentInfo;

    public InputContentInfoWrapper(InputContentInfo contentInfo) {
      this.contentInfo = contentInfo;
    }
  }
}
