/*
 * Function3 taking a start offset, an end offset and a flag. It reports both offsets to the offset
 * observer when the flag is false. Then, for an enabled field whose selection differs and lies in
 * range, it updates the selection UI and emits a FieldValue with the new range. It returns true
 * only in that case.
 */
package app.ui;

import editing.FieldValue;

import kotlin.jvm.functions.Function3;

import input.HandleState;

import selection.SelectionController;

import app.model.LayoutConstants;
import textlayout.RangePacker;

public final class SelectionChangeFunction implements Function3 {
    public final FieldNode owner;

    public SelectionChangeFunction(FieldNode owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        FieldNode fieldNode = this.owner;
        // When the flag is false, both offsets go to the observer, start before end.
        if (!booleanValue) {
            fieldNode.offsetObserver.onOffset(intValue);
        }
        if (!booleanValue) {
            fieldNode.offsetObserver.onOffset(intValue2);
        }
        boolean z = false;
        if (fieldNode.enabled) {
            long j = fieldNode.value.selection;
            int i = LayoutConstants.UNSET;
            // An unchanged selection returns false without touching the UI.
            if (intValue != ((int) (j >> 32)) || intValue2 != ((int) (j & 4294967295L))) {
                // The offsets may come in either order, but both must lie within 0..text length.
                // Example: with text length 5, (4, 1) passes, while (2, 6) hides the toolbar,
                // clears the handles and returns false.
                if (Math.min(intValue, intValue2) >= 0 && Math.max(intValue, intValue2) <= fieldNode.value.annotatedText.text.length()) {
                    // With the flag set or a collapsed range, the toolbar and handles are hidden;
                    // a non-empty range without the flag enters selection mode instead.
                    if (booleanValue || intValue == intValue2) {
                        SelectionController controller = fieldNode.selection;
                        controller.setToolbarVisible(false);
                        controller.setHandleState(HandleState.None);
                    } else {
                        fieldNode.selection.enterSelectionMode(true);
                    }
                    // The text is kept and only the selection changes, with the start packed into
                    // the high half.
                    fieldNode.inputState.onValueChange.invoke(new FieldValue(fieldNode.value.annotatedText, RangePacker.pack(intValue, intValue2), null));
                    z = true;
                } else {
                    SelectionController controller2 = fieldNode.selection;
                    controller2.setToolbarVisible(false);
                    controller2.setHandleState(HandleState.None);
                }
            }
        }
        return z;
    }
}
