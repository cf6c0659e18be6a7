/*
 * When the CancellationSignal it is registered on is cancelled, resets both the selection and
 * composing ranges of the controller's InputState to LayoutConstants.ZERO.
 */
package app.ui;

import android.os.CancellationSignal;

import input.InputState;

import selection.SelectionController;

import app.model.LayoutConstants;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
    public final SelectionController task;

    public CancelSignalListener(SelectionController task) {
        this.task = task;
    }

    @Override
    public final void onCancel() {
        SelectionController task = this.task;
        // A null controller or a null input state makes the cancel a no-op.
        if (task != null) {
            InputState textState = task.textState;
            if (textState != null) {
                textState.setSelectionRange(LayoutConstants.ZERO);
            }
            // The field is read a second time, so the composing reset targets whatever
            // task.textState holds after setSelectionRange returns; null there skips it.
            InputState textState2 = task.textState;
            if (textState2 != null) {
                textState2.setComposingRange(LayoutConstants.ZERO);
            }
        }
    }
}
