/*
 * Renders the stored content with the stored provider, using flags updated from the constant 7.
 * The changed value given to the constructor is dropped, and apply ignores its second argument.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;

import app.compose.runtime.ChangedFlags;
import kotlin.jvm.functions.Function0;
import app.primitives.UnitValue;

public final class SecondContentSlot implements app.functions.BiFunction {
   public final PickContentFactoryBehavior content;
   public final Function0 provider;

   public SecondContentSlot(PickContentFactoryBehavior content, Function0 provider, int changed) {
      this.content = content;
      this.provider = provider;
   }

   @Override
   public final Object apply(final Object o, final Object o1) {
      final Composer composer = (Composer) o;
      int flags = ChangedFlags.update(7);
      // Same call shape as the first slot; only the provider passed in at construction differs.
      this.content.render(this.provider, composer, flags);
      return UnitValue.INSTANCE;
   }
}
