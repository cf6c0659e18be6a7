/*
 * Calls NewVersionScreenKt.NewVersionScreen with the captured h_2 modifier and long color each
 * time it is invoked with a Composer and an Integer, returning Unit.
 */
package app.compose2;

import androidx.compose.runtime.Composer;

import c2.h_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentLambdaAlt implements Function2 {
   public final h_2 $modifier;
   public final long $color;

   public ContentLambdaAlt(final h_2 $receiver, final long $color, final int changed) {
      this.$modifier = $receiver;
      this.$color = $color;
   }

   @Override
   public final Object invoke(final Object o, final Object o2) {
      final Composer c = (Composer)o;
      final int intValue = (int)o2;
      // Flags are built from the fixed value 7, not from any stored field.
      final int $$default = f10.a_2.e(7);
      NewVersionScreenKt.NewVersionScreen(this.$modifier, this.$color, (Composer)o, $$default);
      return Unit.INSTANCE;
   }
}
