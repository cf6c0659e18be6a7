/*
 * Positioning callback that stores each argument into the state as a LayoutResult and returns
 * Unit; an argument that is not a LayoutResult fails the cast.
 */
package app.compose.ui;

import app.compose.layout.LayoutResult;
import app.primitives.UnitValue;
import app.ui.slots.MutableState;

import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1 {
   public final MutableState state;

   public StateSetter(MutableState layoutResultState) {
      this.state = layoutResultState;
   }

   @Override
   public final Object invoke(final Object o) {
      this.state.setValue((LayoutResult) o);
      return UnitValue.INSTANCE;
   }
}
