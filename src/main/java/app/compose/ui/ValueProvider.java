/*
 * Produces a value chosen by kind from the source given at construction. Kind 0 is the reader that
 * LayoutContent remembers: it returns the stored LayoutResult and throws when that value is null.
 * Kind 1 returns the state's value as a List, or null when there is no state. Any other kind
 * builds a new ProgressProviderHolder on each call.
 */
package app.compose.ui;

import app.compose.layout.LayoutResult;
import app.factory.StoreAppInstallComponent;
import kotlin.jvm.functions.Function0;
import install.patch.ProgressProviderHolder;
import app.primitives.RequiredValueException;
import app.ui.slots.MutableState;
import app.ui.slots.State;
import app.util.PainterUtils;
import app.util.checks.Preconditions;

import java.util.List;

public final class ValueProvider implements Function0 {
   public final int kind;
   public final Object source;

   public ValueProvider(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         {
            final LayoutResult value = (LayoutResult) ((MutableState) this.source).getValue();
            if (value == null) {
               // If throwIllegalState returns, RequiredValueException is thrown instead, so a null
               // value is never returned.
               Preconditions.throwIllegalState("Required value was null.");
               throw new RequiredValueException();
            }
            return value;
         }
      case 1:
         {
            final State state = (MutableState) this.source;
            return state != null ? (List) state.getValue() : null;
         }
      default:
         {
            final StoreAppInstallComponent component = (StoreAppInstallComponent) this.source;
            return new ProgressProviderHolder(component.featureToggles, new PainterUtils());
         }
      }
   }
}
