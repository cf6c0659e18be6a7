/*
 * Replays a layout render. apply takes the composer as its first argument, ignores the second, and
 * calls LayoutRenderer.render with the stored modifier, state, scope and flags.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;

import app.compose.lambda.ComposableContent;
import androidx.compose.ui.Modifier;
import app.compose.runtime.ChangedFlags;
import app.primitives.UnitValue;

public final class ContentWrapper implements app.functions.BiFunction {
   public final Modifier modifier;
   public final androidx.compose.runtime.e_2 state;
   public final ComposableContent scope;
   public final int changed;

   public ContentWrapper(Modifier modifier, androidx.compose.runtime.e_2 state, ComposableContent scope, int opt) {
      this.modifier = modifier;
      this.state = state;
      this.scope = scope;
      this.changed = opt;
   }

   @Override
   public final Object apply(final Object o, final Object o1) {
      final Composer composer = (Composer) o;
      // Bit 0 is forced on before the flags are updated; for example, a changed value of 6 is
      // passed on as 7.
      int flags = ChangedFlags.update(this.changed | 1);
      LayoutRenderer.render(this.modifier, this.state, this.scope, composer, flags);
      return UnitValue.INSTANCE;
   }
}
