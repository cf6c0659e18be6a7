/*
 * Two-mode callback: mode 0 disposes a content holder's handle, and other modes turn a measure
 * result into a selection command, or null when the result has no offset.
 */
package app.ui.slots;

import app.model.LayoutConstants;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

import measure.MeasureResult;

import textinput.SetSelectionCommand;

public final class DisposeOrMeasureLambda implements Function1 {

  public final int mode;

  @Override
  public final Object invoke(Object obj) {
    SetSelectionCommand setSelectionCommand = null;

    switch (mode) {
      case 0:
        ContentRegistry.ContentHolder contentHolder = (ContentRegistry.ContentHolder) obj;

        var disposableHandle = contentHolder.handle;
        // A holder without a handle is skipped; the unit value is returned either way.
        if (disposableHandle != null) {
          disposableHandle.dispose();
        }
        return UnitValue.instance;
      default:
        var measureResult = (MeasureResult) obj;

        Number number = measureResult.getOffset();
        if (number != null) {
          var intValue = number.intValue();
          var packed = measureResult.packedRange;

          int constant = LayoutConstants.DEFAULT_VALUE;
          // Start is the low 32 bits of packedRange minus the offset and end is 0; low bits 10 and
          // offset 3 give a selection starting at 7.
          setSelectionCommand = new SetSelectionCommand((int) (packed & 0xffffffffL) - intValue, 0);
        }
        return setSelectionCommand;
    }
  }

  public DisposeOrMeasureLambda(int mode) {
    this.mode = mode;
  }
}
